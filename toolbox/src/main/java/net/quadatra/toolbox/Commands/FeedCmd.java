/*
 * Handles the feed command, which fills the food level of the sender or of the player named in the
 * single argument. A player sender needs the tool.feed permission or operator status. The console
 * skips that check but must name a target. Both paths end in feed, which changes the target and
 * reports to the sender with the Feed message.
 */
package net.quadatra.toolbox.Commands;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class FeedCmd implements CommandExecutor {

    /**
     * Returns true on every path, so Bukkit never falls back to printing the command's usage text;
     * each error is reported here instead.
     */
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String @NotNull [] args) {


        if (sender instanceof Player) {

            Player p = (Player) sender;

            if (p.hasPermission("tool.feed") || p.isOp()) {

                // With no arguments the sender is both the one told and the one fed.
                if (args.length == 0) {

                    feed(p, p);

                } else if (args.length == 1) {

                    // Bukkit.getPlayer looks up an online player by name and gives null when none
                    // matches; the check below turns that into the NotOnline message.
                    Player t = Bukkit.getPlayer(args[0]);

                    if (t == null) {
                        p.sendMessage(Utils.error(Utils.getMsgConfig().getString("NotOnline"), false));
                        return true;
                    }

                    feed(p, t);

                } else {

                    // Two or more arguments land here.
                    Utils.syntax(p, "/feed [player]");

                }

            } else {

                p.sendMessage(Utils.noPerms());
            }

        } else {

            // The console path has no permission test, and zero arguments is a syntax error
            // because there is no sender's own food level to fill.
            if (args.length == 1) {

                Player t = Bukkit.getPlayer(args[0]);

                if (t == null) {
                    sender.sendMessage(Utils.error(Utils.getMsgConfig().getString("NotOnline"), false));
                    return true;
                }

                feed(sender, t);

            } else {

                Utils.syntax(sender, "/feed [player]");

            }


        }

        return true;
    }


    /**
     * p receives the message and t is changed; they are the same object when a player feeds
     * themself.
     */
    private void feed(CommandSender p, Player t) {

        // 20 is a full hunger bar; only the food level is set here.
        t.setFoodLevel(20);
        p.sendMessage(Utils.format(Utils.getMsgConfig().getString("Feed").replace("%player%", t.getName())));

    }

}
