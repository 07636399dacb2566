/*
 * Toggles whether a named online player is in the shared ToolBox.frozenPlayers collection. This
 * command only adds to that collection and removes from it. Only players with the freeze
 * permission or op can run it, and the console is refused. The sender gets a message from the
 * config naming the target and saying whether freezing was added or removed.
 */
package net.quadatra.toolbox.Commands;

import net.quadatra.toolbox.ToolBox;
import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Freeze implements CommandExecutor {


    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player player) {
            if (!player.hasPermission("tool.freeze") && !player.isOp()) player.sendMessage(Utils.noPerms());
            else {
                if (args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target == null) {
                        player.sendMessage(Utils.notOnline());
                        return true;
                    }
                    // This works as a toggle. The first call on a target adds them, and a second
                    // call on the same target removes them again.
                    if (ToolBox.frozenPlayers.contains(target)) {
                        ToolBox.frozenPlayers.remove(target);
                        player.sendMessage(Utils.format(Utils.getMsgConfig().getString("FreezeRemoved").replace("%target%", target.getName())));
                    } else {
                        ToolBox.frozenPlayers.add(target);
                        player.sendMessage(Utils.format(Utils.getMsgConfig().getString("FreezeAdded").replace("%target%", target.getName())));
                    }
                } else Utils.syntax(sender, "/freeze <player>");
            }
        } else Utils.executor(sender, Executor.PLAYER);


        return true;
    }

}
