package app.appointments.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the details of an appointment request.
 */
public class RequestDetailWrapperDto {

    @SerializedName("richiesta")
    private RequestDetailDto request;

    /**
     * Same shape as RequestResponseDto, but wraps the detail type instead.
     */
    public RequestDetailDto getRequest() {
        return request;
    }
}
