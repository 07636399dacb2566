/*
 * Handles the fly command, which switches whether the sender or a named online player may fly. It
 * uses the same rules as FeedCmd: a player sender needs tool.fly or operator status and may give
 * zero or one argument. The console must give exactly one. toggleFly reads the target's current
 * allow-flight state and writes its opposite, so running the command twice puts the target back
 * where it started.
 */
package net.quadatra.toolbox.Commands;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class FlyCmd implements CommandExecutor {

    /**
     * Returns true on every path, so Bukkit's usage text is never shown; syntax and lookup errors
     * are sent from here.
     */
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String @NotNull [] args) {


        if (sender instanceof Player) {

            Player p = (Player) sender;

            if (p.hasPermission("tool.fly") || p.isOp()) {

                if (args.length == 0) {

                    toggleFly(p, p);

                } else if (args.length == 1) {

                    // Bukkit.getPlayer gives null when no online player matches the name, which is
                    // reported as NotOnline.
                    Player t = Bukkit.getPlayer(args[0]);

                    if (t == null) {
                        p.sendMessage(Utils.error(Utils.getMsgConfig().getString("NotOnline"), false));
                        return true;
                    }

                    toggleFly(p, t);

                } else {

                    Utils.syntax(p, "/fly [player]");

                }

            } else {

                p.sendMessage(Utils.noPerms());
            }

        } else {

            // The console path skips the permission test and needs exactly one argument naming the
            // target.
            if (args.length == 1) {

                Player t = Bukkit.getPlayer(args[0]);

                if (t == null) {
                    sender.sendMessage(Utils.error(Utils.getMsgConfig().getString("NotOnline"), false));
                    return true;
                }

                toggleFly(sender, t);

            } else {

                Utils.syntax(sender, "/fly [player]");

            }


        }

        return true;
    }


    /**
     * Flips the flag and picks the message to match. Example: a target with flight allowed gets
     * false, and the sender sees FlyOff with %player% replaced by the target's name.
     */
    private void toggleFly(CommandSender p, Player t) {

        if (t.getAllowFlight()) {

            t.setAllowFlight(false);
            p.sendMessage(Utils.format(Utils.getMsgConfig().getString("FlyOff").replace("%player%", t.getName())));

        } else {

            t.setAllowFlight(true);
            p.sendMessage(Utils.format(Utils.getMsgConfig().getString("FlyOn").replace("%player%", t.getName())));
        }

    }

}
