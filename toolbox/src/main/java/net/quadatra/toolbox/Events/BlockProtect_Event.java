/*
 * Cancels creeper explosions and any block change by endermen while their config switches are on.
 */
package net.quadatra.toolbox.Events;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Sound;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class BlockProtect_Event implements Listener {

    @EventHandler
    public void onExplode(EntityExplodeEvent e) {

        if (Utils.getConfig().getBoolean("World.NoCreeperDamage")) {
            if (e.getEntity() instanceof Creeper) {
            	// Cancelling removes the blast and its block damage, so the explosion sound is
            	// played here so players still hear it.
            	e.setCancelled(true);
            	e.getLocation().getWorld().playSound(e.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 1, 1);
            }
        }
    }
    
    @EventHandler
    public void onEntityBlockChange(EntityChangeBlockEvent e) {

        // EntityChangeBlockEvent covers both picking up and placing, so endermen can do neither.
        if (Utils.getConfig().getBoolean("World.NoEndermanBlockPickup")) {
            if (e.getEntity() instanceof Enderman) {
            	e.setCancelled(true);
            }
        }
    }
}
