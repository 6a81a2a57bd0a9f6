package app.appointments.dto.request;

import app.appointments.dto.response.RequestDto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a consultation request to send.
 * Wraps the request inside the expected object for the query.
 */
public class RequestWrapper {
    @SerializedName("richiesta")
    private RequestDto request;

    /**
     * Keeps the given RequestDto object itself, so later setter calls on it show up here.
     */
    public RequestWrapper(RequestDto r) {
        this.request = r;
    }
}
