// Stand-in for Minecraft's net.minecraft.scoreboard.Scoreboard (see stubs/README): only what the mod calls.
// Teams by name, and each member's (scoreboard name's) team. Names to check against the real game: createTeam,
// addPlayerToTeam, removePlayerFromTeams, getPlayersTeam.
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Scoreboard {
    private final Map<String, ScorePlayerTeam> teams = new HashMap<>();
    private final Map<String, ScorePlayerTeam> teamMemberships = new HashMap<>();

    /**
     * The game also throws for names over 16 characters; not here.
     */
    public ScorePlayerTeam createTeam(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        ScorePlayerTeam team = new ScorePlayerTeam(this, name);
        teams.put(name, team);
        return team;
    }

    // Moves the member to the team (out of any other).
    public boolean addPlayerToTeam(String player, ScorePlayerTeam team) {
        // The game throws for names over 40 characters first; not here.
        removePlayerFromTeams(player);
        teamMemberships.put(player, team);
        team.getMembershipCollection().add(player);
        return true;
    }

    public boolean removePlayerFromTeams(String player) {
        ScorePlayerTeam team = teamMemberships.remove(player);
        if (team == null) return false;
        team.getMembershipCollection().remove(player);
        return true;
    }

    @Nullable
    public ScorePlayerTeam getPlayersTeam(String username) {
        return teamMemberships.get(username);
    }
}
