package app.appointments.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a consultation date.
 * Used by {@link app.appointments.dto.response.DateListDto}.
 */
public class DataDto {

    /**
     * No constructor or setter assigns data, so getData returns null until the field is filled.
     */
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
