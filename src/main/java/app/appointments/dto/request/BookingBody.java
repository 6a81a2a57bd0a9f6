/*
 * Builds an outgoing JSON body with the same three keys as AvailabilityQuery plus the consultation
 * date, each written by Gson under its annotated key.
 */
package app.appointments.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a query by site, delivery type, service and consultation date.
 */
public class BookingBody {

    @SerializedName("codiceSede")
    private String siteCode;
    @SerializedName("tipoErogazione")
    private String deliveryType;
    @SerializedName("nomeServizio")
    private String serviceName;
    @SerializedName("dataConsulenza")
    private String consultDate;

    /**
     * All four values are set here once, and only serialization reads them back.
     */
    public BookingBody(String siteCode, String deliveryType, String serviceName, String consultDate) {
        this.siteCode = siteCode;
        this.deliveryType = deliveryType;
        this.serviceName = serviceName;
        this.consultDate = consultDate;
    }
}
