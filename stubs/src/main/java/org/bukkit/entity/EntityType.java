// Stand-in of Paper 1.20's org.bukkit.entity.EntityType: the types that ToolBox and the console lines name.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, CREEPER, ENDERMAN, ENDERMITE
}
