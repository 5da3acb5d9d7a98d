// Stand-in for Minecraft's net.minecraft.scoreboard.ScorePlayerTeam (see stubs/README): only what the mod calls.
// Names to check against the real game: getMembershipCollection.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ScorePlayerTeam extends Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> membershipSet = new HashSet<>();

    public ScorePlayerTeam(Scoreboard scoreboardIn, String name) {
        this.scoreboard = scoreboardIn;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public Collection<String> getMembershipCollection() {
        return membershipSet;
    }
}
