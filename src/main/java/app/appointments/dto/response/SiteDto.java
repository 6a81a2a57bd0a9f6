package app.appointments.dto.response;

import app.appointments.dto.ValuesDto;

import e.f.d.v.c_2;

/**
 * Represents a site in which to book an appointment.
 */
public class SiteDto {

    @c_2("codiceSede")
    private String siteCode;
    @c_2("denominazione")
    private String siteName;
    @c_2("orariMelbelorSede")
    private String siteHours;
    @c_2("modalitaErogazione")
    private ValuesDto deliveryMode;

    /**
     * Only deliveryMode has a getter. siteCode, siteName and siteHours are only held.
     */
    public ValuesDto getDeliveryMode() {
        return deliveryMode;
    }
}
