/*
 * Clears chat for every online player by sending each one 75 blank lines, then tells everyone who
 * cleared it. Players need the clear permission or op, and the console may always run it. Players
 * with the bypass permission or op keep their chat history but still get the notice, whose text
 * comes from the message config with the runner's name filled in.
 */
package net.quadatra.toolbox.Commands;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class ChatClear implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        String executor = "CONSOLE";

        if (sender instanceof Player pl) {
            if (!pl.hasPermission("tool.clearchat") && !pl.isOp()) {
                pl.sendMessage(Utils.noPerms());
                return true;
            }
            executor = pl.getName();
        }

        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            if (!player.hasPermission("tool.clearchatbypass") && !player.isOp()) {
                // 75 empty lines push earlier messages out of the visible chat window.
                for (int i = 0; i < 75; i++) {
                    player.sendMessage("");
                }
            }
            player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("ChatClearedPlayer").replace("%playerName%", executor)));
        }
        // The runner's name stays "CONSOLE" only when the sender is not a player, so the console
        // also gets a confirmation on standard output.
        if (executor.equalsIgnoreCase("console")) System.out.println(Utils.prefix(Utils.getMsgConfig().getString("ChatClearedConsole")));
        return true;
    }

}
