/*
 * Handles the plugin's main command by matching the first argument against its registered
 * subcommands, which is only a reload subcommand, and calling perform on the match. When nothing
 * matches, or no argument is given, the player gets the help listing of syntax and description.
 * Non-player senders are routed to Utils.executor, and tab completion suggests "reload" for the
 * first argument.
 */
package net.quadatra.toolbox.Commands.ToolBoxCommand;

import java.util.ArrayList;
import java.util.List;

import net.quadatra.toolbox.BackEnd.CommandSystem.SubCommand;
import net.quadatra.toolbox.Utilities.Executor;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ToolBox_Main implements TabExecutor {


    /**
     * The field below is initialised before this body runs, whatever its place in the source, so
     * the list is never null here.
     */
    public ToolBox_Main() {
    	subCommands.add(new ToolBox_Reload());
    }

    /**
     * Public, so other classes can read or change the registered subcommands.
     */
    public ArrayList<SubCommand> subCommands = new ArrayList<SubCommand>();

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        //Ingame

        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(args.length > 0) {
                for(int i = 0; i < subCommands.size(); i++) {
                    if(args[0].equalsIgnoreCase(subCommands.get(i).getName())) {
                        subCommands.get(i).perform(player, args);
                        return true;
                    }
                }
                // Help is printed both for an unknown first argument and, in the else branch, for
                // no argument at all.
                player.sendMessage(Utils.format("&6--------------------------------"));
                for(int i = 0; i < subCommands.size(); i++) {
                	player.sendMessage(Utils.format("&c" + subCommands.get(i).getSyntax() + "&6 - &b" + subCommands.get(i).getDescription()));
                }
                player.sendMessage(Utils.format("&6--------------------------------"));
            } else {
            player.sendMessage(Utils.format("&6--------------------------------"));
                for(int i = 0; i < subCommands.size(); i++) {
                    player.sendMessage(Utils.format("&c" + subCommands.get(i).getSyntax() + "&6 - &b" + subCommands.get(i).getDescription()));
                }
            player.sendMessage(Utils.format("&6--------------------------------"));
            }

        } else {
            Utils.executor(sender, Executor.PLAYER);
        }
        // Returning true in every case keeps Bukkit from printing the usage text from the
        // command's definition.
        return true;
    }

	@Nullable
	@Override
	public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias,
			@NotNull String[] args) {
                
        List<String> returnables = new ArrayList<>();
        List<String> validReturns = new ArrayList<>();

        // Only the first argument gets a suggestion; for any later argument the list stays empty.
        if(args.length <= 1) {
            returnables.add("reload");
        }
		for(String returnable : returnables) {
            if(returnable.toLowerCase().startsWith(args[0].toLowerCase())) {
                validReturns.add(returnable);
            }
        }
        return validReturns;
	}
}
