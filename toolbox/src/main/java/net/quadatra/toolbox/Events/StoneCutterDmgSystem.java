/*
 * Starts a repeating task that damages each online player standing in a stonecutter block while
 * World.Stonecutter.Enabled is true.
 */
package net.quadatra.toolbox.Events;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class StoneCutterDmgSystem  {
	
	public StoneCutterDmgSystem(Plugin plugin) {
		
		// The first run comes after 500 ticks, then it repeats every tick, so with Dmg 1 a player
		// loses about 20 health per second at 20 ticks per second.
		plugin.getServer()
		.getScheduler()
		.runTaskTimer(plugin, () -> {
            if (Utils.getConfig().getBoolean("World.Stonecutter.Enabled")) {
                for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                    // Checks the block at the player's feet location, so only standing inside the
                    // stonecutter counts.
                    if (player.getWorld().getBlockAt(player.getLocation()).getType().equals(Material.STONECUTTER)) {
                        // Health may not go below zero
                        player.setHealth(Math.max(0.0, player.getHealth() - Utils.getConfig().getInt("World.Stonecutter.Dmg")));
                        player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_HURT, 10f, 1f);
                    }
                }
			}
        }, 500, 1);
	}

}
