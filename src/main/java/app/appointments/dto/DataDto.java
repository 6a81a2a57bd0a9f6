package app.appointments.dto;

import e.f.d.v.c_2;

/**
 * Represents a consultation date.
 * Used by {@link app.appointments.dto.response.DateListDto}.
 */
public class DataDto {

    /**
     * No constructor or setter assigns data, so getData returns null until the field is filled.
     */
    @c_2("data")
    private String data;

    public String getData() {
        return data;
    }
}
