/*
 * Sends colour-formatted text to one online player exactly as typed, with no prefix or sender
 * name. The sender gets a prefixed confirmation afterwards. The permission check applies only to
 * players, so the console may always use it. Tab completion suggests online player names for the
 * first argument and a typing hint after that.
 */
package net.quadatra.toolbox.Commands;

import java.util.ArrayList;
import java.util.List;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MsgRaw implements TabExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player player) {
            if (!player.hasPermission("tool.msgraw") && !player.isOp()) {
                player.sendMessage(Utils.noPerms());
                return true;
            }
        }
        // A target name and at least one word of message are required.
        if (args.length < 2) {
            Utils.syntax(sender, "/msgraw <player> <msg>");
            return true;
        }
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage(Utils.notOnline());
            return true;
        }
        StringBuilder builder = new StringBuilder();
        // The loop goes from i = 2 up to args.length and appends args[i - 1], which covers every
        // argument after the name, each followed by a space. For example, "/msgraw Steve &aHi
        // there" builds "&aHi there " with a trailing space.
        for (int i = 2; i < args.length + 1; i++) builder.append(args[i - 1]).append(" ");
        target.sendMessage(Utils.format(builder.toString()));
        sender.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("MsgRawSuccess").replace("%target%", target.getName())));
        return true;
    }

    @Override
    public @Nullable List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        List<String> returnables = new ArrayList<>();
        List<String> validReturns = new ArrayList<>();
        // While the first argument is being typed, the candidates are all online player names.
        // After that, only the fixed hint is offered.
        if (args.length <= 1) for (Player player : Bukkit.getOnlinePlayers()) returnables.add(player.getName());
        else validReturns.add("Type message now.");
        // Names are kept when they start with the typed text, ignoring case. Past the first
        // argument the candidate list is empty, so only the hint is returned.
        for (String returnable : returnables) if (returnable.toLowerCase().startsWith(args[0].toLowerCase())) validReturns.add(returnable);
        return validReturns;
    }

}
