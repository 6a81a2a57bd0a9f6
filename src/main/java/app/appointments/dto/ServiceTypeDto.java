package app.appointments.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a category of services with additional information pages and the respective services.
 * Used by {@link UserServicesDto}.
 */
public class ServiceTypeDto {

    @SerializedName("tipologiaServizio")
    private String serviceType;
    /**
     * Typed as a list of unknown element type. Only services is exposed through a getter.
     */
    @SerializedName("pagineInformative")
    private List<?> informationPages;
    @SerializedName("serviziAssociati")
    private List<ServiceDto> services;

    public List<ServiceDto> getServices() {
        return services;
    }
}
