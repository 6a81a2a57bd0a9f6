package app.appointments.dto.response;

import e.f.d.v.c_2;

/**
 * Represents the outcome of an operation, with a title and a message.
 */
public class ResponseStatus {

    @c_2("esito")
    private Boolean outcome;
    @c_2("titolo")
    private String title;
    @c_2("messaggio")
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
