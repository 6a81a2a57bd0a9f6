package app.appointments.dto.request;

import e.f.d.v.c_2;

/**
 * Represents a query by site, delivery type, service and consultation date.
 */
public class BookingBody {

    @c_2("codiceSede")
    private String siteCode;
    @c_2("tipoErogazione")
    private String deliveryType;
    @c_2("nomeServizio")
    private String serviceName;
    @c_2("dataConsulenza")
    private String consultDate;

    /**
     * Takes the same first three parameters as AvailabilityQuery, plus consultDate. All four are
     * unchecked strings, so callers must keep this argument order.
     */
    public BookingBody(String siteCode, String deliveryType, String serviceName, String consultDate) {
        this.siteCode = siteCode;
        this.deliveryType = deliveryType;
        this.serviceName = serviceName;
        this.consultDate = consultDate;
    }
}
