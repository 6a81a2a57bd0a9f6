/*
 * Gson reads the richieste array into this list of RequestDto; the getter returns that same list,
 * or null when the key is absent.
 */
package app.appointments.dto.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a list of appointment requests.
 */
public class RequestListDto {
    @SerializedName("richieste")
    private List<RequestDto> requests;

    public List<RequestDto> getRequests() {
        return requests;
    }
}
