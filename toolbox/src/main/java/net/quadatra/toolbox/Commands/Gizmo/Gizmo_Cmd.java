/*
 * Opens the Gizmo main menu for a player who has the tool.gizmo permission or is an operator, and
 * tells other players they lack permission. A non-player sender gets the player-only executor
 * message instead.
 */
package net.quadatra.toolbox.Commands.Gizmo;

import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Gizmo_Cmd implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if(sender instanceof Player){
            Player player = (Player)sender;

            if(player.hasPermission("tool.gizmo") || player.isOp()){
                Gizmo_Main gizmo_main = new Gizmo_Main(Utils.getPlayerMenuUtility(player));
                gizmo_main.open();
            } else {
                player.sendMessage(Utils.noPerms());
            }
        } else {
            Utils.executor(sender, Executor.PLAYER);
        }

        // Returning true in every branch keeps Bukkit from echoing the command's usage text.
        return true;
    }
}
