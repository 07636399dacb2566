/*
 * Opens an anvil screen for a player who has the anvil permission, the wider workspaces permission
 * or operator status. Other players get the no-permission message, and non-player senders go to
 * Utils.executor.
 */
package net.quadatra.toolbox.Commands.Workspaces;

import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Anvil implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(player.hasPermission("tool.workspaces.anvil") || player.hasPermission("tool.workspaces") || player.isOp()){
                // Null makes the player's own location the target, and true forces the screen open
                // with no anvil block there.
                player.openAnvil(null,true);
            } else {
                player.sendMessage(Utils.noPerms());
            }
        } else {
            Utils.executor(sender, Executor.PLAYER);
        }
        // Returning true in every branch stops Bukkit from also sending the command's usage text.
        return true;
    }
}
