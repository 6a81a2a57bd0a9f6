/*
 * Gson fills the list from the JSON array under date; the getter returns that list, or null when
 * the key is absent.
 */
package app.appointments.dto.response;

import java.util.List;

import app.appointments.dto.DataDto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a list of consultation dates.
 */
public class DateListDto {
    @SerializedName("date")
    private List<DataDto> dates;

    public List<DataDto> getDates() {
        return dates;
    }
}
