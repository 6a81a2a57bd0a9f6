package app.appointments.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the link to a Teams meeting.
 */
public class TeamsLinkDto {
    @SerializedName("linkRiunioneTeams")
    private String teamsLink;

    /**
     * Returns null when no link has been filled into the field.
     */
    public String getTeamsLink() {
        return teamsLink;
    }
}
