package net.quadatra.toolbox.Events;

import java.util.HashMap;
import java.util.UUID;

import net.quadatra.toolbox.BackEnd.ConfigMaster.AuthenticationConfig;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class AuthenticationHandlerEvent implements Listener {
	
	private static HashMap<Player, Boolean> hasRegisteredHash = new HashMap<>();
	private HashMap<Player, Location> afterLoginRedirLocation = new HashMap<>();
	private HashMap<Player, GameMode> afterLoginGamemode = new HashMap<>();
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		//If Authentication is enabled
		if (Utils.getConfig().getBoolean("Authentication.Enabled")) {
			
			Player player = e.getPlayer();
			
			afterLoginRedirLocation.put(player, player.getLocation());
			afterLoginGamemode.put(player, player.getGameMode());
			
			player.teleport(new Location(Utils.getPlugin().getServer().getWorld("AuthenticationWorld"), 0, 2, 0, 0, 0));
			player.setGameMode(GameMode.SPECTATOR);
			
			if (hasPlayerRegistered(player.getUniqueId())) {
				player.sendMessage(Utils.format(Utils.getMsgConfig().getString("AuthPasswordPrompt")));
				hasRegisteredHash.put(player, true);
			} else {
				player.sendMessage(Utils.format(Utils.getMsgConfig().getString("AuthPasswordPromptSignup")));
				hasRegisteredHash.put(player, false);
			}
		}
	}
	
	//Checks if the player has already registered
	public boolean hasPlayerRegistered(UUID uuid) {
		return AuthenticationConfig.get().isSet(uuid.toString()); 
	}
	
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		if (hasRegisteredHash.containsKey(e.getPlayer())) {
			e.setCancelled(true);
			
			if (hasRegisteredHash.get(e.getPlayer())) {
				if (AuthenticationConfig.get().getString(e.getPlayer().getUniqueId().toString()).equals(e.getMessage())) {
					e.getPlayer().sendMessage(Utils.format(Utils.getMsgConfig().getString("AuthSuccessLogin")));
					e.getPlayer().teleport(afterLoginRedirLocation.get(e.getPlayer()));
					e.getPlayer().setGameMode(afterLoginGamemode.get(e.getPlayer()));
					
					afterLoginRedirLocation.remove(e.getPlayer());
					hasRegisteredHash.remove(e.getPlayer());
					afterLoginGamemode.remove(e.getPlayer());
				} else {
					e.getPlayer().sendMessage(Utils.error(Utils.getMsgConfig().getString("AuthPasswordIncorrect"), false));
				}
			} else {
				
				String[] args = e.getMessage().split(" ");
				
				if (args.length != 2) {
					e.getPlayer().sendMessage(Utils.error(Utils.getMsgConfig().getString("InvalidFormat") + "<password> <password>", false));
				} else if (args[0].equals(args[1])) {
					if (args[0].chars().count() >= Utils.getMainConfig().getInteger("Authentication.PasswordMinLength")) {
						
						AuthenticationConfig.get().set(e.getPlayer().getUniqueId().toString(), args[0]);
						AuthenticationConfig.save();
						
						e.getPlayer().sendMessage(Utils.format(Utils.getMsgConfig().getString("AuthSuccessRegister")));
						e.getPlayer().teleport(afterLoginRedirLocation.get(e.getPlayer()));
						e.getPlayer().setGameMode(afterLoginGamemode.get(e.getPlayer()));
						
						afterLoginRedirLocation.remove(e.getPlayer());
						hasRegisteredHash.remove(e.getPlayer());
						afterLoginGamemode.remove(e.getPlayer());
					} else {
						e.getPlayer().sendMessage(Utils.error(Utils.getMsgConfig().getString("AuthPasswordLengthShort").replace("%chars%", String.valueOf(Utils.getMainConfig().getInteger("Authentication.PasswordMinLength"))), false));
					}
				} else {
					e.getPlayer().sendMessage(Utils.error(Utils.getMsgConfig().getString("AuthPasswordsNoMatch"), false));
				}
			}
		}
	}
	
	public static boolean isPlayerAuthenticating(Player player) {
		return hasRegisteredHash.containsKey(player);
	}

}
