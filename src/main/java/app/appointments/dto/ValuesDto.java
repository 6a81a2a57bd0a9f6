package app.appointments.dto;

import java.util.List;

import e.f.d.v.c_2;

/**
 * Represents a list of {@link KeyValueDto}.
 */
public class ValuesDto {
    @c_2("valori")
    private List<KeyValueDto> values;

    /**
     * Returns the stored list itself, so callers can change it, or null.
     */
    public List<KeyValueDto> getValues() {
        return values;
    }
}
