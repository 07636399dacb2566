/*
 * Lets a permitted player make the block they are looking at appear as glass to themselves alone,
 * by sending a client-side block change; the world itself is not altered.
 */
package net.quadatra.toolbox.Commands;

import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class SeeThrough implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        if (sender instanceof Player) {

            Player player = (Player) sender;

            if (player.hasPermission("tool.seethrough") || player.isOp()) {

                // Looks along the player's line of sight up to 5 blocks and returns the first
                // block hit exactly, or null.
                Block block = player.getTargetBlockExact(5);
                // no block within reach
                if (block == null) {
                    return true;
                }
                Location loc = block.getLocation();

                // Only this player's client is told; the server's block stays as it was.
                player.sendBlockChange(loc, Material.GLASS, (byte) 0);
            } else {
                player.sendMessage(Utils.noPerms());
            }
        } else {
            Utils.executor(sender, Executor.PLAYER);
        }
        return true;
    }
}
