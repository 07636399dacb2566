// Stand-in of Paper 1.20's org.bukkit.event.entity.EntityChangeBlockEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityChangeBlockEvent extends EntityEvent implements Cancellable {

    public EntityChangeBlockEvent(Entity entity) {
        super(entity);
    }
}
