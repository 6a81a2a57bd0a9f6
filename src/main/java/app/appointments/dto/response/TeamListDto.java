package app.appointments.dto.response;

import java.util.List;

import app.appointments.dto.TeamDto;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a list of teams and their respective teamCode.
 */
public class TeamListDto {
    @SerializedName("teams")
    private List<TeamDto> teams;

    /**
     * Returns the stored list itself. Each entry gives a teamCode and a name.
     */
    public List<TeamDto> getTeams() {
        return teams;
    }
}
