package app.appointments.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the outcome of an operation, with a title and a message.
 */
public class ResponseStatus {

    @SerializedName("esito")
    private Boolean outcome;
    @SerializedName("titolo")
    private String title;
    @SerializedName("messaggio")
    private String message;

    /**
     * This is a boxed Boolean, so the outcome can be null. Unboxing a null into a boolean throws.
     */
    public Boolean getOutcome() {
        return outcome;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
