/*
 * Stops mob spawning, block placing and block breaking in the Nether above Y 128, each behind its
 * own config switch, and tells players why.
 */
package net.quadatra.toolbox.Events;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

public class BedrockLimit_Event implements Listener {
	
	@EventHandler
	public void onMobSpawn(EntitySpawnEvent e) {
		if (Utils.getConfig().getBoolean("World.NoSpawnAboveBedrock")) {
			if (e.getLocation().getWorld().getEnvironment().equals(World.Environment.NETHER)) {
				// Entity Y is a double, so a spawn at 128.0 is allowed and one at 128.5 is
				// cancelled.
				if (e.getLocation().getY() > 128) {
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if (Utils.getConfig().getBoolean("World.NoBlockPlacingAboveBedrock")) {
			if (e.getBlock().getLocation().getWorld().getEnvironment().equals(World.Environment.NETHER)) {
				// Block Y is a whole number, so blocks at 129 and above are affected and 128 is
				// not.
				if (e.getBlock().getLocation().getY() > 128) {
					e.setCancelled(true);
					e.getPlayer().sendMessage(Utils.error("You can't place blocks here!", false));
				}
			}
		}		
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (Utils.getConfig().getBoolean("World.NoBlockBreakingAboveBedrock")) {
			if (e.getBlock().getLocation().getWorld().getEnvironment().equals(World.Environment.NETHER)) {
				if (e.getBlock().getLocation().getY() > 128) {
					e.setCancelled(true);
					e.getPlayer().sendMessage(Utils.error("You can't break blocks here!", false));
					
					if (Utils.getConfig().getBoolean("World.NoBlockBreakingAboveBedrockDestroy")) {
						// With this switch on, the break stays cancelled but the block is set to
						// air, removing it without a normal break.
						e.getBlock().setType(Material.AIR);
					}
				}
			}
		}
	}

}
