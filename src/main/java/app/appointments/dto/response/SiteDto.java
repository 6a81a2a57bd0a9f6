/*
 * Describes one site read by Gson. Only the delivery modes are exposed, as a ValuesDto whose pairs
 * come from the modalitaErogazione object.
 */
package app.appointments.dto.response;

import app.appointments.dto.ValuesDto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a site in which to book an appointment.
 */
public class SiteDto {

    @SerializedName("codiceSede")
    private String siteCode;
    @SerializedName("denominazione")
    private String siteName;
    @SerializedName("orariMelbelorSede")
    private String siteHours;
    @SerializedName("modalitaErogazione")
    private ValuesDto deliveryMode;

    public ValuesDto getDeliveryMode() {
        return deliveryMode;
    }
}
