package app.appointments.model;

/**
 * Represents a key value pair
 */
public class NameValuePair {

    public String name;
    public String value;

    /**
     * The code argument is stored in value.
     */
    public NameValuePair(String name, String code) {
        this.name = name;
        this.value = code;
    }
}
