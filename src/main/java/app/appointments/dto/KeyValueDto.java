package app.appointments.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a keyValue pair.
 * Used by {@link ValuesDto}.
 */
public class KeyValueDto {

    /**
     * Both fields are only read here. No constructor or setter assigns them.
     */
    @SerializedName("chiave")
    private String key;
    @SerializedName("valore")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
