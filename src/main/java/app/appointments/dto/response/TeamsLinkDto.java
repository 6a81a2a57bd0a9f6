package app.appointments.dto.response;

import e.f.d.v.c_2;

/**
 * Represents the link to a Teams meeting.
 */
public class TeamsLinkDto {
    @c_2("linkRiunioneTeams")
    private String teamsLink;

    /**
     * Returns null when no link has been filled into the field.
     */
    public String getTeamsLink() {
        return teamsLink;
    }
}
