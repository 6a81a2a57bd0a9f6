package app.appointments.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a team and its teamCode.
 * Used by {@link app.appointments.dto.response.TeamListDto}.
 */
public class TeamDto {

    /**
     * category has no getter here. teamCode and name are the readable fields.
     */
    @SerializedName("codiceTeam")
    private String teamCode;
    @SerializedName("nome")
    private String name;
    @SerializedName("categoria")
    private String category;

    public String getTeamCode() {
        return teamCode;
    }

    public String getName() {
        return name;
    }
}
