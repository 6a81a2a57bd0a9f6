package app.appointments.dto.request;

import e.f.d.v.c_2;

/**
 * Represents request query about an appointment.
 */
public class RequestIdBody {
    @c_2("idRichiesta")
    private String requestId;

    /**
     * Holds only the request id. A null id is stored as given.
     */
    public RequestIdBody(String id) {
        this.requestId = id;
    }
}
