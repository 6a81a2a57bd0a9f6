package app.appointments.dto;

import e.f.d.v.c_2;

/**
 * Represents a consultation timeSlot, that is start and end time of the slot.
 * Used by {@link app.appointments.dto.response.ScheduleListDto}.
 */
public class TimeSlot {

    /**
     * Both times are kept as text. RipianificaOrariObserver parses them with the HH:mm pattern.
     */
    @c_2("inizio")
    private String start;
    @c_2("fine")
    private String end;

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;
    }
}
