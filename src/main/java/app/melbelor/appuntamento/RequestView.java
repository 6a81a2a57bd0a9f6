/*
 * Contract for a view that accepts a RequestDto, reports its validity and exposes a TeamPair.
 */
package app.melbelor.appuntamento;

import app.appointments.model.TeamPair;
import app.appointments.dto.response.RequestDto;

public interface RequestView {
    TeamPair getSlot();

    boolean isValid();

    void setRequest(RequestDto requestDto);
}
