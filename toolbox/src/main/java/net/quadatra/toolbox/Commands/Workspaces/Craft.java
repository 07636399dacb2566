/*
 * Opens a crafting grid for a player who has the craft permission, the wider workspaces permission
 * or operator status. Other players get the no-permission message, and non-player senders are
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

public class Craft implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(player.hasPermission("tool.workspaces.craft") || player.hasPermission("tool.workspaces") || player.isOp()){
                // Null uses the player's own location, and true opens the workbench even though no
                // crafting table stands there.
                player.openWorkbench(null,true);
            } else {
                player.sendMessage(Utils.noPerms());
            }
        } else {
            Utils.executor(sender, Executor.PLAYER);
        }
        // True is returned on every path, so Bukkit never adds the usage message after a refusal.
        return true;
    }
}
