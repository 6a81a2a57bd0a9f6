package app.appointments.dto.request;

import app.appointments.dto.response.RequestDto;

import e.f.d.v.c_2;

/**
 * Represents a consultation request to send.
 * Wraps the request inside the expected object for the query.
 */
public class RequestWrapper {
    @c_2("richiesta")
    private RequestDto request;

    /**
     * Keeps the given RequestDto object itself, so later setter calls on it show up here.
     */
    public RequestWrapper(RequestDto r) {
        this.request = r;
    }
}
