/*
 * Cancels each move of a player listed in ToolBox.frozenPlayers and sends them the FreezeAttempt
 * message, so a frozen player stays where they are.
 */
package net.quadatra.toolbox.Events;

import net.quadatra.toolbox.ToolBox;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Freeze_Event implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if (ToolBox.frozenPlayers.contains(e.getPlayer())) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Utils.format(Utils.getMsgConfig().getString("FreezeAttempt")));
		}
	}

}
