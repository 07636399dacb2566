/*
 * Answers the plugins command by listing installed plugins with their versions, or by showing a
 * configured text to players without access. onCommand delegates to handle, which chooses between
 * the Plugins.fakePlugins config text and realPlugins.
 */
package net.quadatra.toolbox.Commands;

import java.util.Arrays;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class Plugins implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        handle(sender);
        // Always true, so Bukkit never prints the command's usage text after it.
        return true;
    }

    public void handle(CommandSender sender) {

        if (sender instanceof Player) {

            Player player = (Player) sender;

            if (player.hasPermission("tool.realPlugins") || player.isOp()) {
                realPlugins(sender);
            } else {
                player.sendMessage(Utils.format(Utils.getConfig().getString("Plugins.fakePlugins")));
            }
        } else {
            // Non-player senders such as the console always get the real list.
            realPlugins(sender);
        }
    }

    void realPlugins(CommandSender sender) {

        Plugin[] pl = Bukkit.getServer().getPluginManager().getPlugins();
        Arrays.stream(pl).forEach(plugin -> {

            // Enabled plugins are named in green (&a), disabled ones in red (&c); both lines show
            // the version from the plugin's description.
            if (plugin.isEnabled()) {
                sender.sendMessage(Utils.format("&aName: &b" + plugin.getName() + "&r, &aVersion: &b" + plugin.getDescription().getVersion()));
            } else {
                sender.sendMessage(Utils.format("&cName: &b" + plugin.getName() + "&r, &aVersion: &b" + plugin.getDescription().getVersion()));
            }
        });
    }
}
