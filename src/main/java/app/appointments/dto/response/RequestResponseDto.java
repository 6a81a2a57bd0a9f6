package app.appointments.dto.response;

import e.f.d.v.c_2;

/**
 * Wraps an appointment request.
 */
public class RequestResponseDto {

    @c_2("richiesta")
    private RequestDto request;

    /**
     * Same wrapper shape as RequestWrapper, but read through a getter here.
     */
    public RequestDto getRequest() {
        return request;
    }
}
