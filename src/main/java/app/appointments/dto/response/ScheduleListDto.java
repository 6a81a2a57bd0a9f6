/*
 * Gson reads the orari array into a list of TimeSlot; the getter returns that list, or null when
 * the key is absent.
 */
package app.appointments.dto.response;

import java.util.List;

import app.appointments.dto.TimeSlot;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a list of consultation timeSlots.
 */
public class ScheduleListDto {
    @SerializedName("orari")
    private List<TimeSlot> schedules;

    public List<TimeSlot> getSchedules() {
        return schedules;
    }
}
