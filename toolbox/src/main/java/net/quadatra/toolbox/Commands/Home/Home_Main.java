/*
 * Sends a player's command to the registered subcommand whose name matches the first argument,
 * ignoring case, and otherwise prints every subcommand's syntax and description between separator
 * lines. Senders that are not players are handed to Utils.executor with Executor.PLAYER instead.
 * Tab completion offers the three subcommand names that start with the typed first argument, and a
 * "<name>" placeholder for the second argument.
 */
package net.quadatra.toolbox.Commands.Home;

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

public class Home_Main implements TabExecutor {

    /**
     * List order sets the order of the help lines, and the first subcommand whose name matches
     * wins.
     */
    private ArrayList<SubCommand> subCommands = new ArrayList<SubCommand>();

    public Home_Main() {
    	subCommands.add(new Home_SetHome());
    	subCommands.add(new Home_Home());
    	subCommands.add(new Home_DelHome());
    }
    
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(args.length > 0) {
                // For input "X base", args[0] "X" is matched and perform still receives the whole
                // array, so the subcommand sees its own name at index 0.
                for(int i = 0; i < subCommands.size(); i++) {
                    if(args[0].equalsIgnoreCase(subCommands.get(i).getName())) {
                        subCommands.get(i).perform(player, args);
                        return true;
                    }
                }
                    // Reached only when no registered name matched args[0].
                    player.sendMessage(Utils.format("&6--------------------------------"));
                    for(int i = 0; i < subCommands.size(); i++) {
                    	player.sendMessage(Utils.format("&a" + subCommands.get(i).getSyntax() + "&6 - &b" + subCommands.get(i).getDescription()));
                    }
                player.sendMessage(Utils.format("&6--------------------------------"));

            } else {
            player.sendMessage(Utils.format("&6--------------------------------"));
                for(int i = 0; i < subCommands.size(); i++) {
                    player.sendMessage(Utils.format("&a" + subCommands.get(i).getSyntax() + "&6 - &b" + subCommands.get(i).getDescription()));
                }
            player.sendMessage(Utils.format("&6--------------------------------"));
            }

        } else {
            Utils.executor(sender, Executor.PLAYER);
        }
        return true;
    }

	@Override
	public @Nullable List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias,
			@NotNull String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
		
        List<String> returnables = new ArrayList<>();
        List<String> validReturns = new ArrayList<>();

    	if(args.length <= 1) {
			returnables.add("sethome");
			returnables.add("home");
			returnables.add("delhome");
    	}else if(args.length==2) {
    		// For the second argument only the placeholder is offered; returnables stays empty, so
    		// the loop below adds nothing.
    		validReturns.add("<name>");
    	}


        for(String returnable : returnables) {
            if(returnable.toLowerCase().startsWith(args[0].toLowerCase())) {
                validReturns.add(returnable);
            }
        }
        // With three or more arguments both lists stay empty, so no suggestions are shown.
        return validReturns;
			
			
		}
		// Non-players get null, which Bukkit treats as "use the default completion".
		return null;
	}
}
