package app.appointments.dto.response;

import e.f.d.v.c_2;

/**
 * Represents a name-value pair.
 */
public class NameValueDto {

    /**
     * Same shape as NameValuePair, but the fields here are read-only.
     */
    @c_2("nome")
    private String name;
    @c_2("valore")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
