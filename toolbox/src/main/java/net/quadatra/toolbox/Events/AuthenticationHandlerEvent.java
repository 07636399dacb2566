/*
 * Holds players who join while authentication is on in a spectator waiting state until they type a
 * password in chat. onJoin saves each player's place and game mode, moves them to
 * AuthenticationWorld, and records in the shared hasRegistered map whether a saved password
 * exists. onChat reads that record to either check a login or take a two-word signup, and on
 * success restores the player and clears all three maps. Passwords are stored in
 * AuthenticationConfig under the player's UUID, hashed with salted PBKDF2; older plain values
 * still log in and are then rehashed.
 */
package net.quadatra.toolbox.Events;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import net.quadatra.toolbox.BackEnd.ConfigMaster.AuthenticationConfig;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class AuthenticationHandlerEvent implements Listener {
	
	/**
	 * A key is present only while the player still has to authenticate; true means a saved
	 * password exists (login), false means signup. Being static, it lets isPlayerAuthenticating
	 * answer without an instance.
	 */
	private static HashMap<Player, Boolean> hasRegistered = new HashMap<>();
	/**
	 * Place and game mode saved on join; they are handed back and removed together with the
	 * hasRegistered entry.
	 */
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
			// Spectator mode keeps the waiting player from building or breaking while the prompt
			// is open.
			player.setGameMode(GameMode.SPECTATOR);
			
			if (hasPlayerRegistered(player.getUniqueId())) {
				player.sendMessage(Utils.format(Utils.getMsgConfig().getString("AuthPasswordPrompt")));
				hasRegistered.put(player, true);
			} else {
				player.sendMessage(Utils.format(Utils.getMsgConfig().getString("AuthPasswordPromptSignup")));
				hasRegistered.put(player, false);
			}
		}
	}
	
	//Checks if the player has already registered
	public boolean hasPlayerRegistered(UUID uuid) {
		return AuthenticationConfig.get().isSet(uuid.toString()); 
	}
	
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		if (hasRegistered.containsKey(e.getPlayer())) {
			// Cancelling keeps the typed password from being broadcast; players not in the map
			// chat normally.
			e.setCancelled(true);
			
			if (hasRegistered.get(e.getPlayer())) {
				if (checkPassword(e.getMessage(), AuthenticationConfig.get().getString(e.getPlayer().getUniqueId().toString()))) {
					e.getPlayer().sendMessage(Utils.format(Utils.getMsgConfig().getString("AuthSuccessLogin")));
					//A password saved in plain text before hashing is saved again as its hash
					if (!AuthenticationConfig.get().getString(e.getPlayer().getUniqueId().toString()).startsWith("PBKDF2$")) {
						AuthenticationConfig.get().set(e.getPlayer().getUniqueId().toString(), hashPassword(e.getMessage()));
						AuthenticationConfig.save();
					}
					e.getPlayer().teleport(afterLoginRedirLocation.get(e.getPlayer()));
					e.getPlayer().setGameMode(afterLoginGamemode.get(e.getPlayer()));
					
					afterLoginRedirLocation.remove(e.getPlayer());
					hasRegistered.remove(e.getPlayer());
					afterLoginGamemode.remove(e.getPlayer());
				} else {
					e.getPlayer().sendMessage(Utils.error(Utils.getMsgConfig().getString("AuthPasswordIncorrect"), false));
				}
			} else {
				
				// Signup needs the password twice with one space between: "abc123 abc123" gives
				// two equal parts, while "abc123" or "a b c" gives a count other than two and gets
				// the format error.
				String[] args = e.getMessage().split(" ");
				
				if (args.length != 2) {
					e.getPlayer().sendMessage(Utils.error(Utils.getMsgConfig().getString("InvalidFormat") + "<password> <password>", false));
				} else if (args[0].equals(args[1])) {
					// chars().count() counts UTF-16 units, so with a minimum of 6, "abc123" (6)
					// passes and "abc12" (5) is refused.
					if (args[0].chars().count() >= Utils.getMainConfig().getInteger("Authentication.PasswordMinLength")) {
						
						AuthenticationConfig.get().set(e.getPlayer().getUniqueId().toString(), hashPassword(args[0]));
						AuthenticationConfig.save();
						
						e.getPlayer().sendMessage(Utils.format(Utils.getMsgConfig().getString("AuthSuccessRegister")));
						e.getPlayer().teleport(afterLoginRedirLocation.get(e.getPlayer()));
						e.getPlayer().setGameMode(afterLoginGamemode.get(e.getPlayer()));
						
						afterLoginRedirLocation.remove(e.getPlayer());
						hasRegistered.remove(e.getPlayer());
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
	
	//A player who leaves before logging in is put back, so the next join saves the old place and mode again
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if (hasRegistered.remove(e.getPlayer()) != null) {
			e.getPlayer().teleport(afterLoginRedirLocation.remove(e.getPlayer()));
			e.getPlayer().setGameMode(afterLoginGamemode.remove(e.getPlayer()));
		}
	}
	
	//Passwords are saved as "PBKDF2$<salt>$<hash>", each salt new and random
	private static String hashPassword(String password) {
		// A fresh salt on each call means two saves of the same password give different strings.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return "PBKDF2$" + Base64.getEncoder().encodeToString(salt) + "$" + Base64.getEncoder().encodeToString(pbkdf2(password, salt));
	}
	
	//A saved value without the PBKDF2 mark is a password saved in plain text before hashing
	private static boolean checkPassword(String password, String saved) {
		if (!saved.startsWith("PBKDF2$"))
			return saved.equals(password);
		// Splitting on "$" gives the mark, salt and hash at indices 0, 1 and 2; Base64 never
		// contains "$", so there are exactly three parts.
		String[] parts = saved.split("\\$");
		// The hash is recomputed with the saved salt, and MessageDigest.isEqual compares it in a
		// time that does not depend on where the bytes first differ.
		return MessageDigest.isEqual(Base64.getDecoder().decode(parts[2]), pbkdf2(password, Base64.getDecoder().decode(parts[1])));
	}
	
	private static byte[] pbkdf2(String password, byte[] salt) {
		try {
			// 210000 iterations of HMAC-SHA512 give a 512-bit (64-byte) key; changing these
			// parameters makes existing saved hashes stop matching.
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 210000, 512)).getEncoded();
		} catch (GeneralSecurityException ex) {
			// Wrapped unchecked so callers need no throws clause, for example when the JVM lacks
			// the algorithm.
			throw new IllegalStateException(ex);
		}
	}
	
	public static boolean isPlayerAuthenticating(Player player) {
		return hasRegistered.containsKey(player);
	}

}
