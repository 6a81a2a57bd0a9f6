package app.appointments.model;

/**
 * Represents a code - name pair.
 */
public class CodeNamePair {

    public String code;
    public String name;

    /**
     * Arguments are taken as code then name, the same order as the fields.
     */
    public CodeNamePair(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
