/*
 * Handles join and quit. During maintenance it kicks players who have neither the bypass
 * permission nor op, and shows the others a title. It sets the configured join and quit messages
 * with %player% filled in. For players with tool.update or op, it compares the plugin's version
 * with one fetched online and reports whether it is current, older or newer; any fetch or parse
 * failure becomes a single error notice.
 */
package net.quadatra.toolbox.Events;

import java.io.IOException;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ConnectionEvent implements Listener{

	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		//Maintenance
		if(Utils.getConfig().getBoolean("Connection.Maintenance")) {
			if(!e.getPlayer().hasPermission("tool.maintenancebypass") && !e.getPlayer().isOp()) {
			e.getPlayer().kickPlayer(Utils.format(Utils.getMsgConfig().getString("MaintenanceAttempt")));
			// Returning skips the join message and update check for a kicked player.
			return;
			}else
				e.getPlayer().sendTitle(Utils.format(Utils.getMsgConfig().getString("MaintenanceBypassTitle")), Utils.format(Utils.getMsgConfig().getString("MaintenanceBypassSubtitle")), 10, 60, 30);
		}
			
		//Join Message
		if(Utils.getConfig().getBoolean("Connection.enableJoin")) {
			Bukkit.getOnlinePlayers().forEach(player -> e.setJoinMessage(Utils.format(Utils.getConfig().getString("Connection.joinMsg").replaceAll("%player%", e.getPlayer().getName()))));
		}
		
		
		//UpdateChecker
		if(Utils.getConfig().getBoolean("Plugin.UpdateCheckerNotify"))
			if(e.getPlayer().hasPermission("tool.update") || e.getPlayer().isOp())
				updateChecker(e.getPlayer());
		
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		if(Utils.getConfig().getBoolean("Connection.enableQuit")) {
			Bukkit.getOnlinePlayers().forEach(player -> e.setQuitMessage(Utils.format(Utils.getConfig().getString("Connection.quitMsg").replaceAll("%player%", e.getPlayer().getName()))));	
		}	
	}
	
	public void updateChecker(Player player) {
		// All three strings are fetched before any message is sent; the critical flag is false for
		// any text other than "true", ignoring case.
		try {
			String onlineVersion = Utils.getStringFromURL("https://pastebin.com/raw/1g0fDEk9");
			boolean updateCritical = Boolean.parseBoolean(Utils.getStringFromURL("https://pastebin.com/raw/useswQTM"));
			String criticalChanges = Utils.getStringFromURL("https://pastebin.com/raw/VnFB9k0w");
			// updateState can run up to three times here, reparsing both versions each time; its
			// exceptions reach the catch below.
			if(updateState(onlineVersion) == 0) {
				player.sendMessage(Utils.prefix(""));
				player.sendMessage(Utils.prefix("&aYou are using the latest version of ToolBox!"));
				player.sendMessage(Utils.prefix(""));
			}else if(updateState(onlineVersion) == 1) {
				player.sendMessage(Utils.prefix(""));
				player.sendMessage(Utils.prefix("&cYou are using an outdated version of ToolBox!"));
				player.sendMessage(Utils.prefix(""));
				player.sendMessage(Utils.prefix("&cOnline Version: " + onlineVersion));
				player.sendMessage(Utils.prefix("&cLocal Version: " + Utils.getPlugin().getDescription().getVersion()));
				if(updateCritical)
					player.sendMessage(Utils.prefix("&4You should update ASAP as this update " + criticalChanges + "&4!"));
				player.sendMessage(Utils.prefix(""));
			}else if (updateState(onlineVersion) == 2) {
				player.sendMessage(Utils.prefix(""));
				player.sendMessage(Utils.prefix("&aYou are using a dev build of ToolBox"));
				player.sendMessage(Utils.prefix(""));
			}
			
			// The alpha notice does not depend on the comparison, so it can follow any of the
			// three results.
			if(Utils.getPlugin().getDescription().getVersion().endsWith("-ALPHA")) {
				player.sendMessage(Utils.prefix(""));
				player.sendMessage(Utils.prefix("&aYou are using an alpha build of ToolBox"));
				player.sendMessage(Utils.prefix(""));
			}
	
			
		}catch(IOException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
			player.sendMessage(Utils.prefix(""));
			player.sendMessage(Utils.prefix("&4Failed to check for plugin update!"));
			player.sendMessage(Utils.prefix(""));
		}
	}

	//returns 0 if no update, returns 1 if there is an update, 2 if local is a later version (probably a dev version)
	public int updateState(String onlineVersion)  {
		// Major and minor are required: "1" alone throws ArrayIndexOutOfBoundsException and "1.a"
		// throws NumberFormatException, both left to the caller.
		int onlineMajor = Integer.parseInt(onlineVersion.split("\\.")[0]);
		int onlineMinor = Integer.parseInt(onlineVersion.split("\\.")[1]);
		int localMajor = Integer.parseInt(Utils.getPlugin().getDescription().getVersion().split("\\.")[0]);
		int localMinor = Integer.parseInt(Utils.getPlugin().getDescription().getVersion().split("\\.")[1]);
		int onlineSubMinor;
		try {
			// A missing or non-numeric third part counts as 0, so "1.4" equals "1.4.0".
			onlineSubMinor = Integer.parseInt(onlineVersion.split("\\.")[2]);
		} catch(Exception e) {
			onlineSubMinor = 0;
		}
		int localSubMinor;
		try {
			localSubMinor = Integer.parseInt(Utils.getPlugin().getDescription().getVersion().split("\\.")[2]);
		} catch(Exception e) {
			localSubMinor = 0;
		}
		
		// Parts are compared in order and the first difference decides: online "1.5.0" against
		// local "1.4.9" gives 1, and online "1.4" against local "1.4.2" gives 2.
		if(onlineMajor > localMajor)
			return 1;
		else if(onlineMajor < localMajor)
			return 2;
		else if(onlineMinor > localMinor)
			return 1;
		else if(onlineMinor < localMinor)
			return 2;
		else if(onlineSubMinor > localSubMinor)
			return 1;
		else if(onlineSubMinor < localSubMinor)
			return 2;
		
		return 0;
	}
	
}
