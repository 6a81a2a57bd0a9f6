package app.appointments.dto;

import java.util.List;

import e.f.d.v.c_2;

/**
 * Represents the list of service categories with their respective services.
 */
public class UserServicesDto {

    @c_2("tipoServiziUtente")
    private List<ServiceTypeDto> userServiceTypes;

    /**
     * Returns the stored list directly, or null when it was never filled.
     */
    public List<ServiceTypeDto> getUserServiceTypes() {
        return userServiceTypes;
    }
}
