package app.appointments.dto.request;

import e.f.d.v.c_2;

/**
 * Represents the body to send for the {@link app.appointments.dto.response.RequestDto} cancellation request.
 */
public class CancelBody {

    @c_2("idRichiesta")
    private String requestId;
    @c_2("motivo")
    private String reason;

    /**
     * id is stored as requestId. Neither argument is checked for null.
     */
    public CancelBody(String id, String reason) {
        this.requestId = id;
        this.reason = reason;
    }
}
