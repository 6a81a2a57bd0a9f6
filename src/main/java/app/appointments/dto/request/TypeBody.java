package app.appointments.dto.request;

import e.f.d.v.c_2;

/**
 * Represents a query by type.
 */
public class TypeBody {

    @c_2("tipo")
    private String type;

    /**
     * The type string is stored as given, including null or empty.
     */
    public TypeBody(String type) {
        this.type = type;
    }
}
