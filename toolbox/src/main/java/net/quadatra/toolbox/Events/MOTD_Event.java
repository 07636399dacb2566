/*
 * Replaces the server-list MOTD with two configured lines when Motd.enabled is true.
 */
package net.quadatra.toolbox.Events;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class MOTD_Event implements Listener{
	
	@EventHandler
	public void onServerPing(ServerListPingEvent e) {
		// Swapping & for § turns config colour codes into Minecraft formatting codes; the newline
		// below shows the lines as two rows.
		String motd1 = Utils.getConfig().getString("Motd.line1").replace('&', '§');
		String motd2 = Utils.getConfig().getString("Motd.line2").replace('&', '§');
		boolean motdEnabled = Utils.getConfig().getBoolean("Motd.enabled");
		if (motdEnabled) {
			e.setMotd(motd1 + "\n" + motd2);
		}
	}

}
