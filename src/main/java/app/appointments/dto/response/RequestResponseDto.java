/*
 * Unwraps a single RequestDto that the JSON carries under the richiesta key.
 */
package app.appointments.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps an appointment request.
 */
public class RequestResponseDto {

    @SerializedName("richiesta")
    private RequestDto request;

    public RequestDto getRequest() {
        return request;
    }
}
