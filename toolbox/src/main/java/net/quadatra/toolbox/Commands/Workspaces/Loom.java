/*
 * Opens a loom screen for a player holding the loom permission, the wider workspaces permission or
 * operator status. Other players receive the no-permission message, and non-player senders are
 * handed to Utils.executor.
 */
package net.quadatra.toolbox.Commands.Workspaces;

import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Loom implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(player.hasPermission("tool.workspaces.loom") || player.hasPermission("tool.workspaces") || player.isOp()){
                // With a null location the player's own position is used, and true opens the loom
                // without a real loom block.
                player.openLoom(null,true);
            } else {
                player.sendMessage(Utils.noPerms());
            }
        } else {
            Utils.executor(sender, Executor.PLAYER);
        }
        // Always true, so Bukkit sends no usage text even when the request is refused.
        return true;
    }
}
