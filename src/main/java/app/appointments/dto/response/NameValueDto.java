/*
 * A read-only pair that Gson reads from the nome and valore keys; either getter returns null when
 * its key is absent.
 */
package app.appointments.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a name-value pair.
 */
public class NameValueDto {

    @SerializedName("nome")
    private String name;
    @SerializedName("valore")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
