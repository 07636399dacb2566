/*
 * Opens a smithing table screen for a player who has the smithingtable permission, the wider
 * workspaces permission or operator status. Other players get the no-permission message, and
 * non-player senders go to Utils.executor.
 */
package net.quadatra.toolbox.Commands.Workspaces;

import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class SmithingTable implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(player.hasPermission("tool.workspaces.smithingtable") || player.hasPermission("tool.workspaces") || player.isOp()){
                // Null targets the player's own location, and true forces the screen open with no
                // smithing table block present.
                player.openSmithingTable(null,true);
            } else {
                player.sendMessage(Utils.noPerms());
            }
        } else {
            Utils.executor(sender, Executor.PLAYER);
        }
        // True on every branch keeps Bukkit from adding the command's usage message.
        return true;
    }
}
