// Stand-in for Minecraft's net.minecraft.scoreboard.Team (see stubs/README): only what the mod calls.
// Names to check against the real game: isSameTeam, getName.
package net.minecraft.scoreboard;

import javax.annotation.Nullable;

public abstract class Team {
    public boolean isSameTeam(@Nullable Team other) {
        return other != null && this == other;
    }

    public abstract String getName();
}
