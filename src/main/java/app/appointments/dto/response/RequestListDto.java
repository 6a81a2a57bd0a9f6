package app.appointments.dto.response;

import java.util.List;

import e.f.d.v.c_2;

/**
 * Represents a list of appointment requests.
 */
public class RequestListDto {
    @c_2("richieste")
    private List<RequestDto> requests;

    /**
     * Returns the stored list itself. Changes made to it affect this object.
     */
    public List<RequestDto> getRequests() {
        return requests;
    }
}
