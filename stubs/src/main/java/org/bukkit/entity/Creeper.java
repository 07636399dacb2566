// Stand-in of Paper 1.20's org.bukkit.entity.Creeper.
package org.bukkit.entity;

import org.bukkit.Location;

public class Creeper extends Entity {

    public Creeper(Location location) {
        super(EntityType.CREEPER, location);
    }
}
