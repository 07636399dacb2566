/*
 * Cancels every endermite spawn, whatever its cause, while World.DisableEndermite is true.
 */
package net.quadatra.toolbox.Events;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class NoEndermite_Event implements Listener{

	
	@EventHandler
	public void onSpawn(EntitySpawnEvent e) {
		// The type is checked first, so the config is read only for endermites.
		if (e.getEntityType().equals(EntityType.ENDERMITE)) {
			if (Utils.getConfig().getBoolean("World.DisableEndermite")) {
				e.setCancelled(true);
			}
		}

	}

}
