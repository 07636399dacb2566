/*
 * Shows a report about an online player to the sender: location, health, game mode, UUID, client
 * brand, op status, flight, XP and network address. Player senders need the playerinfo permission
 * or op, and they see their own report when no name is given. The console skips the permission
 * check but must name a target. Both paths validate the target and then share sendMessages.
 */
package net.quadatra.toolbox.Commands;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class PlayerInfo implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player player) {
            if (!player.hasPermission("tool.playerinfo") && !player.isOp()) player.sendMessage(Utils.noPerms());
            else {
                Player target;
                // Only the first argument is used, and any extra arguments are ignored.
                if (args.length == 0) {
                    target = player;
                } else {
                    target = Bukkit.getPlayer(args[0]);
                }
                // Bukkit.getPlayer returns null when no online player matches, so getLastLogin
                // throws here. The catch turns that into the same not-online reply as a zero
                // last-login value.
                try {
                    if (target.getLastLogin() == 0) {
                        player.sendMessage(Utils.notOnline());
                        return true;
                    }
                } catch (Exception e) {
                    player.sendMessage(Utils.notOnline());
                    return true;
                }
                sendMessages(player, target);
            }
        } else {
            // Console path: there is no implicit self target, so a name is mandatory.
            if (args.length == 0) {
                Utils.syntax(sender,"/playerinfo <player>");
                return true;
            }
            Player target = Bukkit.getPlayer(args[0]);
            try {
                if (target.getLastLogin() == 0) {
                    sender.sendMessage(Utils.notOnline());
                    return true;
                }
            } catch (Exception e) {
                sender.sendMessage(Utils.notOnline());
                return true;
            }
            sendMessages(sender, target);
        }
        return true;
    }

    /**
     * Sends ten prefixed lines in a fixed order. Location comes from the block coordinates and
     * world name. The address line prints the socket address object as is.
     */
    private void sendMessages(CommandSender sender, Player target) {
        sender.sendMessage(Utils.prefix("&aInformation about &2" + target.getDisplayName()));
        sender.sendMessage(Utils.prefix("&6Location: &bX: &3" + target.getLocation().getBlockX() + "&b Y: &3" + target.getLocation().getBlockY() + "&b Z: &3" + target.getLocation().getBlockZ() + "&b World: &3" + target.getWorld().getName()));
        sender.sendMessage(Utils.prefix("&6Health: &bHealth: &3" + target.getHealth() + "&b Food: &3" + target.getFoodLevel()));
        sender.sendMessage(Utils.prefix("&6Gamemode: &3" + target.getGameMode()));
        sender.sendMessage(Utils.prefix("&6UUID: &3" + target.getUniqueId()));
        sender.sendMessage(Utils.prefix("&6Client Type: &3" + target.getClientBrandName()));
        sender.sendMessage(Utils.prefix("&6Is Op: &3" + target.isOp()));
        sender.sendMessage(Utils.prefix("&6Can Fly: &3" + target.getAllowFlight()));
        sender.sendMessage(Utils.prefix("&6XP: &bLevels: &3" + target.getLevel() + "&b Exp: &3" + target.getExp()));
        sender.sendMessage(Utils.prefix("&6IP Address: &3" + target.getAddress()));
    }

}
