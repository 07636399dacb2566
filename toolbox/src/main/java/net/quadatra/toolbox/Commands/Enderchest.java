/*
 * Opens an ender chest for the calling player, either their own with no arguments or an online
 * target's with one argument. Viewing another's chest needs the ".other" permission, and viewing
 * one's own needs ".self". The general enderchest permission or op allows both. Console senders
 * are refused.
 */
package net.quadatra.toolbox.Commands;

import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Enderchest implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player player) {
            if (args.length == 1) {
                Player target = Bukkit.getPlayer(args[0]);
                // The target lookup runs before the permission check, so an unknown name gives the
                // not-online reply even to a player without permission.
                if (target == null) {
                    player.sendMessage(Utils.notOnline());
                    return true;
                }
                if (!player.hasPermission("tool.enderchest.other") && !player.hasPermission("tool.enderchest") && !player.isOp()) player.sendMessage(Utils.noPerms());
                else player.openInventory(target.getEnderChest());
            } else if (args.length == 0) {
                if (!player.hasPermission("tool.enderchest.self") && !player.hasPermission("tool.enderchest") && !player.isOp()) player.sendMessage(Utils.noPerms());
                else player.openInventory(player.getEnderChest());
            } else Utils.syntax(player, "/ec [player]");
        } else Utils.executor(sender, Executor.PLAYER);
        return true;
    }

}
