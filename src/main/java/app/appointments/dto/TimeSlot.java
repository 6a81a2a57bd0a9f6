package app.appointments.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a consultation timeSlot, that is start and end time of the slot.
 * Used by {@link app.appointments.dto.response.ScheduleListDto}.
 */
public class TimeSlot {

    /**
     * Both times are kept as text. RipianificaOrariObserver parses them with the HH:mm pattern.
     */
    @SerializedName("inizio")
    private String start;
    @SerializedName("fine")
    private String end;

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;
    }
}
