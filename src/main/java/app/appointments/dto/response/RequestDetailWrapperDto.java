package app.appointments.dto.response;

import e.f.d.v.c_2;

/**
 * Wraps the details of an appointment request.
 */
public class RequestDetailWrapperDto {

    @c_2("richiesta")
    private RequestDetailDto request;

    /**
     * Same shape as RequestResponseDto, but wraps the detail type instead.
     */
    public RequestDetailDto getRequest() {
        return request;
    }
}
