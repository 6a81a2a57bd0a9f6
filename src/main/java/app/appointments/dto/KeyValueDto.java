package app.appointments.dto;

import e.f.d.v.c_2;

/**
 * Represents a keyValue pair.
 * Used by {@link ValuesDto}.
 */
public class KeyValueDto {

    /**
     * Both fields are only read here. No constructor or setter assigns them.
     */
    @c_2("chiave")
    private String key;
    @c_2("valore")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
