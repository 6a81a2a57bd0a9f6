package app.appointments.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the list of service categories with their respective services.
 */
public class UserServicesDto {

    @SerializedName("tipoServiziUtente")
    private List<ServiceTypeDto> userServiceTypes;

    /**
     * Returns the stored list directly, or null when it was never filled.
     */
    public List<ServiceTypeDto> getUserServiceTypes() {
        return userServiceTypes;
    }
}
