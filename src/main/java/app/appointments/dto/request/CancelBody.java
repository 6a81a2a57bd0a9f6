package app.appointments.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the body to send for the {@link app.appointments.dto.response.RequestDto} cancellation request.
 */
public class CancelBody {

    @SerializedName("idRichiesta")
    private String requestId;
    @SerializedName("motivo")
    private String reason;

    /**
     * id is stored as requestId. Neither argument is checked for null.
     */
    public CancelBody(String id, String reason) {
        this.requestId = id;
        this.reason = reason;
    }
}
