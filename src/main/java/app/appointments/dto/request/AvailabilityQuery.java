package app.appointments.dto.request;

import e.f.d.v.c_2;

/**
 * Represents a query by site, delivery type and service.
 */
public class AvailabilityQuery {

    @c_2("codiceSede")
    private String siteCode;
    @c_2("tipoErogazione")
    private String deliveryType;
    @c_2("nomeServizio")
    private String serviceName;

    /**
     * The argument order matches the first three parameters of BookingBody. None of them are
     * checked for null.
     */
    public AvailabilityQuery(String siteCode, String deliveryType, String serviceName) {
        this.siteCode = siteCode;
        this.deliveryType = deliveryType;
        this.serviceName = serviceName;
    }
}
