/*
 * Inspects and controls other loaded plugins by name through Bukkit's plugin manager. Actions can
 * show the description, authors or version, or disable, enable or reload a plugin. Player senders
 * need the pluginmanager permission or op, and the console is always allowed. Tab completion
 * suggests plugin names for the first argument and the six action names for the second.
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
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PluginManager implements TabExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player pl) {
            if (!pl.hasPermission("tool.pluginmanager") && !pl.isOp()) {
                pl.sendMessage(Utils.noPerms());
                return true;
            }
        }
        // Exactly a plugin name and an action are required.
        if (args.length != 2) {
            Utils.syntax(sender, "/pm <plugin> <action>");
            return true;
        }
        String pluginName = args[0];
        String action = args[1];
        Plugin plugin = Bukkit.getPluginManager().getPlugin(pluginName);
        if (plugin == null) {
            sender.sendMessage(Utils.error("Plugin " + pluginName + " not found.", true));
            return true;
        }
        // Action names are matched case-sensitively. An unknown action matches no case, so the
        // command ends with no reply.
        switch (action) {
            case "getDescription" -> {
                // Any exception while reading or sending the description is reported as a missing
                // description.
                try {
                    sender.sendMessage(Utils.prefix("&eDescription of Plugin " + pluginName + ": "));
                    sender.sendMessage(plugin.getDescription().getDescription());
                } catch (Exception ex) {
                    sender.sendMessage(Utils.error("Plugin " + pluginName + " has not provided a description.", true));
                }
            }
            case "getAuthors" -> {
                // Zero authors gives an error and one author gives a single line. Two or more
                // authors get a header followed by one joined line.
                if (plugin.getDescription().getAuthors().size() == 0) {
                    sender.sendMessage(Utils.error("Plugin " + pluginName + " has not provided any authors.", true));
                    break;
                } else if (plugin.getDescription().getAuthors().size() == 1) {
                    sender.sendMessage(Utils.prefix("&eAuthor of Plugin " + pluginName + ": " + plugin.getDescription().getAuthors().get(0)));
                    break;
                }
                sender.sendMessage(Utils.prefix("&eAuthors of Plugin " + pluginName + ": "));
                StringBuilder builder = new StringBuilder();
                // The first author has no comma before it. For authors A and B the built line is
                // "&b- &aA&b- &e, &aB".
                boolean first = true;
                for (String author : plugin.getDescription().getAuthors()) {
                    if (first) {
                        builder.append("&b- &a" + author);
                        first = false;
                        continue;
                    }
                    builder.append("&b- &e, &a" + author);
                }
                sender.sendMessage(Utils.format(builder.toString()));
            }
            case "getVersion" -> sender.sendMessage(Utils.prefix("&eVersion of Plugin " + pluginName + ": &a" + plugin.getDescription().getVersion()));
            case "disable" -> {
                sender.sendMessage(Utils.prefix("&cDisabling plugin " + pluginName + "..."));
                Bukkit.getServer().getPluginManager().disablePlugin(plugin);
                // The "disabled" confirmation is delayed by 20 ticks, about one second at the
                // normal 20 ticks per second.
                Bukkit.getScheduler().runTaskLater(Utils.getPlugin(), () -> sender.sendMessage(Utils.prefix("&cDisabled plugin " + pluginName + "!")), 20L);
            }
            case "enable" -> {
                sender.sendMessage(Utils.prefix("&aEnabling plugin " + pluginName + "..."));
                Bukkit.getServer().getPluginManager().enablePlugin(plugin);
                Bukkit.getScheduler().runTaskLater(Utils.getPlugin(), () -> sender.sendMessage(Utils.prefix("&aEnabled plugin " + pluginName + "!")), 20L);
            }
            // Reload disables the plugin at once, then schedules both the re-enable and the
            // confirmation 40 ticks later, about two seconds.
            case "reload" -> {
                sender.sendMessage(Utils.prefix("&eReloading plugin " + pluginName + "..."));
                Bukkit.getServer().getPluginManager().disablePlugin(plugin);
                Bukkit.getScheduler().runTaskLater(Utils.getPlugin(), () -> Bukkit.getServer().getPluginManager().enablePlugin(plugin), 40L);
                Bukkit.getScheduler().runTaskLater(Utils.getPlugin(), () -> sender.sendMessage(Utils.prefix("&eReloaded plugin " + pluginName + "!")), 40L);
            }
        }
        return true;
    }

    @Override
    public @Nullable List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        List<String> returnables = new ArrayList<>();
        List<String> validReturns = new ArrayList<>();
        // The first argument is completed from the names of every loaded plugin, filtered by a
        // case-insensitive prefix match.
        if (args.length == 1 || args.length == 0) {
            for (Plugin plugin : Bukkit.getServer().getPluginManager().getPlugins()) returnables.add(plugin.getName());
            for (String returnable : returnables) if (returnable.toLowerCase().startsWith(args[0].toLowerCase())) validReturns.add(returnable);
        } else if (args.length == 2) {
            returnables.add("getDescription");
            returnables.add("getVersion");
            returnables.add("getAuthors");
            returnables.add("disable");
            returnables.add("enable");
            returnables.add("reload");
            for (String returnable : returnables) if (returnable.toLowerCase().startsWith(args[1].toLowerCase())) validReturns.add(returnable);
        }
        // With three or more arguments the list stays empty, so nothing is suggested.
        return validReturns;
    }

}
