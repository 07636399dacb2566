// Stand-in of Paper 1.20's org.bukkit.entity.OfflinePlayer: a player known by name and id.
package org.bukkit.entity;

import java.util.UUID;

public interface OfflinePlayer {

    String getName();

    UUID getUniqueId();
}
