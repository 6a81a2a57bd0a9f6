package app.appointments.dto.response;

import java.util.List;

import app.appointments.dto.DataDto;

import e.f.d.v.c_2;

/**
 * Represents a list of consultation dates.
 */
public class DateListDto {
    @c_2("date")
    private List<DataDto> dates;

    /**
     * Returns the stored list directly. Each entry's date is read through getData.
     */
    public List<DataDto> getDates() {
        return dates;
    }
}
