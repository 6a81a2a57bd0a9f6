package app.appointments.model;

/**
 * Represents a team - code pair.
 */
public class TeamPair {

    public String team;
    public String code;

    /**
     * team and code are stored as given, with no validation.
     */
    public TeamPair(String name, String team, String code) {
        this.team = team;
        this.code = code;
    }
}
