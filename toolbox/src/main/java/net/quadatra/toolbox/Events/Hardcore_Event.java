/*
 * On death, when hardcore is on, it can switch the player to spectator and can ban the player by
 * name and kick them; the two switches act independently.
 */
package net.quadatra.toolbox.Events;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.BanList;
import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Hardcore_Event implements Listener {

	@EventHandler
	public void onPlayerDie(PlayerDeathEvent e) {

		if (Utils.getConfig().getBoolean("Player.Hardcore.Enabled")) 
		{
			if (Utils.getConfig().getBoolean("Player.Hardcore.Spectator"))
				e.getEntity().setGameMode(GameMode.SPECTATOR);
			if (Utils.getConfig().getBoolean("Player.Hardcore.BanOnDeath")) 
			{
				// The ban has no expiry (null) and an empty source; its reason text is stored as
				// given.
				e.getEntity().getServer().getBanList(BanList.Type.NAME).addBan(e.getEntity().getName(),"&cYou have died!", null, "");
				e.getEntity().kickPlayer(Utils.format("&cYou have died!"));
			}
		}

	}

}
