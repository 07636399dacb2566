/*
 * Opens a grindstone screen for a player holding the grindstone permission, the wider workspaces
 * permission or operator status. Other players get the no-permission message, and non-player
 * senders go to Utils.executor with Executor.PLAYER.
 */
package net.quadatra.toolbox.Commands.Workspaces;

import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class GrindStone implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(player.hasPermission("tool.workspaces.grindstone") || player.hasPermission("tool.workspaces") || player.isOp()){
                // A null location means the player's own position, and true forces the view open
                // without a grindstone block.
                player.openGrindstone(null,true);
            } else {
                player.sendMessage(Utils.noPerms());
            }
        } else {
            Utils.executor(sender, Executor.PLAYER);
        }
        // Returning true on all paths keeps Bukkit from printing usage after a refusal.
        return true;
    }
}
