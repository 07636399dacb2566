/*
 * Renames the item in the player's main hand to the command's arguments joined with spaces,
 * optionally charging a configured fee through Vault. Checks run in order: player sender,
 * permission, non-empty args, non-air item, then payment, and each failure sends its own message
 * and stops.
 */
package net.quadatra.toolbox.Commands;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Rename implements TabExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        if (sender instanceof Player) {

            Player player = (Player) sender;

            if (player.hasPermission("tool.rename") || player.isOp()) {

                if (args.length != 0) {

                    if (!player.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
                        boolean eco = false;

                        // A Rename.cost of zero or less skips the economy entirely, so renaming is
                        // free.
                        if (Utils.getConfig().getInt("Rename.cost") > 0) {
                            try {
                                // eco is set only after withdrawPlayer returns; if it throws, the
                                // catch leaves eco false and the rename goes ahead with the plain
                                // success message.
                                EconomyResponse r = Utils.getEconomy().withdrawPlayer(player, Utils.getConfig().getInt("Rename.cost"));
                                eco = true;
                                // A failed withdrawal returns before the item is touched.
                                if (!r.transactionSuccess()) {
                                    player.sendMessage(Utils.error(Utils.getMsgConfig().getString("RenameNotEnoughMoney"), true));
                                    return true;
                                }
                            } catch (Exception e) {
                            }
                        }

                        StringBuilder sb = new StringBuilder();

                        // Each argument gets a trailing space, so {"&6Big", "Axe"} becomes "&6Big
                        // Axe " before Utils.format.
                        for (String s : args) {
                            sb.append(s).append(" ");
                        }

                        // Utils.format runs on the joined text, which is then wrapped as a plain
                        // text Component for the display name.
                        String name = Utils.format(sb.toString());

                        ItemStack item = player.getInventory().getItemInMainHand();
                        ItemMeta im = item.getItemMeta();
                        im.displayName(Component.text(name));
                        item.setItemMeta(im);

                        player.getInventory().setItemInMainHand(item);
                        if (eco) {
                            // When a fee was taken, %cost% in RenameSuccessBal is filled with the
                            // same Rename.cost value that was withdrawn.
                            player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("RenameSuccessBal").replace("%cost%", String.valueOf(Utils.getConfig().getInt("Rename.cost")))));
                        } else {
                            player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("RenameSuccess")));
                        }
                    } else {
                        player.sendMessage(Utils.error(Utils.getMsgConfig().getString("InvalidItem"), true));
                    }
                } else {
                    Utils.syntax(sender, "/rename <new name>");
                }
            } else {
                player.sendMessage(Utils.noPerms());
            }
        } else {
            Utils.executor(sender, Executor.PLAYER);
        }
        return true;
    }

    @Nullable
    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // Returning null lets Bukkit fall back to its default completion of online player names.
        return null;
    }

}
