/*
 * Handles the heal command, which restores the sender or a named online player to full health and
 * food. If the main setting Heal.RemoveEffects is true, it also clears the target's active potion
 * effects. The sender and argument rules match FeedCmd and FlyCmd: a player sender needs tool.heal
 * or operator status, and the console must name exactly one target. The Healed message goes to the
 * sender.
 */
package net.quadatra.toolbox.Commands;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.jetbrains.annotations.NotNull;

public class HealCmd implements CommandExecutor {

    /**
     * Returns true on every path, so Bukkit never prints usage text; errors are sent here.
     */
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String @NotNull [] args) {


        if (sender instanceof Player) {

            Player p = (Player) sender;

            if (p.hasPermission("tool.heal") || p.isOp()) {

                if (args.length == 0) {

                    heal(p, p);

                } else if (args.length == 1) {

                    // A null result means no online player matched the name, which is reported as
                    // NotOnline.
                    Player t = Bukkit.getPlayer(args[0]);

                    if (t == null) {
                        p.sendMessage(Utils.error(Utils.getMsgConfig().getString("NotOnline"), false));
                        return true;
                    }

                    heal(p, t);

                } else {

                    Utils.syntax(p, "/heal [player]");

                }

            } else {

                p.sendMessage(Utils.noPerms());
            }

        } else {

            // The console has no permission check and must name a target, since it has no health
            // of its own.
            if (args.length == 1) {

                Player t = Bukkit.getPlayer(args[0]);

                if (t == null) {
                    sender.sendMessage(Utils.error(Utils.getMsgConfig().getString("NotOnline"), false));
                    return true;
                }

                heal(sender, t);

            } else {

                Utils.syntax(sender, "/heal [player]");

            }


        }

        return true;
    }


    /**
     * Steps run in this order: health, food, optional effect removal, then the Healed message to
     * the sender, not to the target.
     */
    private void heal(CommandSender p, Player t) {

        // The player's maximum health, 20 points (ten hearts) unless changed, fills the bar.
        t.setHealth(t.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
        // 20 is a full food bar, the same value FeedCmd sets.
        t.setFoodLevel(20);
        // The setting is read on each call rather than cached here.
        if (Utils.getConfig().getBoolean("Heal.RemoveEffects")) {
            for (PotionEffect pe : t.getActivePotionEffects()) {
                // Removal goes by effect type, so the effect is taken off whatever its level or
                // remaining duration.
                t.removePotionEffect(pe.getType());
            }
        }
        p.sendMessage(Utils.format(Utils.getMsgConfig().getString("Healed").replace("%player%", t.getName())));

    }

}
