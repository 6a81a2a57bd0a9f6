package app.appointments.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a list of {@link KeyValueDto}.
 */
public class ValuesDto {
    @SerializedName("valori")
    private List<KeyValueDto> values;

    /**
     * Returns the stored list itself, so callers can change it, or null.
     */
    public List<KeyValueDto> getValues() {
        return values;
    }
}
