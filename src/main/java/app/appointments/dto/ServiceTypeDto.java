package app.appointments.dto;

import java.util.List;

import e.f.d.v.c_2;

/**
 * Represents a category of services with additional information pages and the respective services.
 * Used by {@link UserServicesDto}.
 */
public class ServiceTypeDto {

    @c_2("tipologiaServizio")
    private String serviceType;
    /**
     * Typed as a list of unknown element type. Only services is exposed through a getter.
     */
    @c_2("pagineInformative")
    private List<?> informationPages;
    @c_2("serviziAssociati")
    private List<ServiceDto> services;

    public List<ServiceDto> getServices() {
        return services;
    }
}
