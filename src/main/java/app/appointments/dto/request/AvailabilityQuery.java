/*
 * Carries the site, delivery type and service name as an outgoing JSON body, with Gson writing
 * each field under its annotated key.
 */
package app.appointments.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a query by site, delivery type and service.
 */
public class AvailabilityQuery {

    @SerializedName("codiceSede")
    private String siteCode;
    @SerializedName("tipoErogazione")
    private String deliveryType;
    @SerializedName("nomeServizio")
    private String serviceName;

    /**
     * The values are fixed here, since the class has no setters or getters.
     */
    public AvailabilityQuery(String siteCode, String deliveryType, String serviceName) {
        this.siteCode = siteCode;
        this.deliveryType = deliveryType;
        this.serviceName = serviceName;
    }
}
