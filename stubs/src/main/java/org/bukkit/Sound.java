// Stand-in of Paper 1.20's org.bukkit.Sound: the sounds that ToolBox plays.
package org.bukkit;

public enum Sound {
    ENTITY_GENERIC_EXPLODE, ENTITY_PLAYER_HURT
}
