/*
 * Wraps a single type string that Gson writes under the key tipo.
 */
package app.appointments.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a query by type.
 */
public class TypeBody {

    @SerializedName("tipo")
    private String type;

    public TypeBody(String type) {
        this.type = type;
    }
}
