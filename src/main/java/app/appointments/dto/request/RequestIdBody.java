package app.appointments.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * Represents request query about an appointment.
 */
public class RequestIdBody {
    @SerializedName("idRichiesta")
    private String requestId;

    /**
     * Holds only the request id. A null id is stored as given.
     */
    public RequestIdBody(String id) {
        this.requestId = id;
    }
}
