/*
 * Opens a stonecutter screen for a player who has the stonecutter permission, the wider workspaces
 * permission or operator status. Other players get the no-permission message, and non-player
 * senders are passed to Utils.executor.
 */
package net.quadatra.toolbox.Commands.Workspaces;

import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class StoneCutter implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(player.hasPermission("tool.workspaces.stonecutter") || player.hasPermission("tool.workspaces") || player.isOp()){
                // Null uses the player's own position, and true opens the view even with no
                // stonecutter block there.
                player.openStonecutter(null,true);
            } else {
                player.sendMessage(Utils.noPerms());
            }
        } else {
            Utils.executor(sender, Executor.PLAYER);
        }
        // Returning true every time stops Bukkit from also printing usage text.
        return true;
    }
}
