package app.appointments.dto;

import e.f.d.v.c_2;

/**
 * Represents a team and its teamCode.
 * Used by {@link app.appointments.dto.response.TeamListDto}.
 */
public class TeamDto {

    /**
     * category has no getter here. teamCode and name are the readable fields.
     */
    @c_2("codiceTeam")
    private String teamCode;
    @c_2("nome")
    private String name;
    @c_2("categoria")
    private String category;

    public String getTeamCode() {
        return teamCode;
    }

    public String getName() {
        return name;
    }
}
