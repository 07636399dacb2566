/*
 * Opens an empty chest-style inventory for a player to drop unwanted items into. Only players can
 * use it, and they need the disposal permission or op. The window title comes from the message
 * config.
 */
package net.quadatra.toolbox.Commands;

import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.jetbrains.annotations.NotNull;

public class Disposal implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player player) {
            if (!player.hasPermission("tool.disposal") && !player.isOp()) player.sendMessage(Utils.noPerms());
            else {
                // 36 slots make four rows of nine. The inventory lives only in a local, so nothing
                // here reads its contents back after the player closes it.
                Inventory gui = Bukkit.createInventory(player, 36,Utils.format(Utils.getMsgConfig().getString("DisposalTitle")));
                gui.clear();
                player.openInventory(gui);
            }
        } else Utils.executor(sender, Executor.PLAYER);
        return true;
    }

}
