package net.quadatra.toolbox.Commands.Gamemode;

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

public class Gamemode_Main implements TabExecutor {
    private ArrayList<SubCommand> subCommands = new ArrayList<SubCommand>();

    public Gamemode_Main() {
    	
        // Creative
        this.subCommands.add(new Gamemode_Creative());

        // Survival
        this.subCommands.add(new Gamemode_Survival());

        // Spectator
        this.subCommands.add(new Gamemode_Spectator());

        // Adventure
        this.subCommands.add(new Gamemode_Adventure());

        // Creative
        this.subCommands.add(new Gamemode_CreativeShort());

        // Survival
        this.subCommands.add(new Gamemode_SurvivalShort());

        // Spectator
        this.subCommands.add(new Gamemode_SpectatorShort());

        // Adventure
        this.subCommands.add(new Gamemode_AdventureShort());
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        if(sender instanceof Player) { //Voor als sender een speler is, {
            Player player = (Player) sender;

            //Voor als de speler minstens één argument heeft geschreven, {
            if(args.length > 0) {
            	
            	//for loop die de subcommand zoekt die past bij de eerste argument van de speler{
                for(int i = 0; i < subCommands.size(); i++) {
                    if(args[0].equalsIgnoreCase(subCommands.get(i).getName())) {
                        subCommands.get(i).perform(player, args);
                        return true;
                    }
                	}//! sluit de for loop van de eerste argument van de speler
                
                	//Geen passende subcommand gevonden, toon de hulp, {
                    player.sendMessage(Utils.format("&6--------------------------------"));
                    
                    //Loop die blijft gaan zolang er andere Subcommands bestaan, { 
                    for(int i = 0; i < subCommands.size(); i++) {
	                        if(subCommands.get(i).getName().length() > 2) {
	                            player.sendMessage(Utils.format("&a" + subCommands.get(i).getSyntax() + "&6 - &b" + subCommands.get(i).getDescription()));
	                        }
                    	}//! sluit de loop van de andere Subcommands
                    
                    player.sendMessage(Utils.format("&6--------------------------------"));
                    
                //! else als er geen argumenten zijn
                } else {
                    player.sendMessage(Utils.format("&6--------------------------------"));
                    
                    //Een nieuwe loop die blijft gaan zo lang er subcommands zijn, {
                    for(int i = 0; i < subCommands.size(); i++) {
                        if(subCommands.get(i).getName().length() > 2) {
                            player.sendMessage(Utils.format("&a" + subCommands.get(i).getSyntax() + "&6 - &b" + subCommands.get(i).getDescription()));
                        }
                    }//! sluit alle loops wanneer de subcommands gedaan zijn
                    player.sendMessage(Utils.format("&6--------------------------------"));
                }
                
        	//! sluit zicht struktuur wanneer er vanuit een speler gehandelt wordt
        	
        	//Voor als sender geen speler is, {
        } else { 
        	Utils.executor(sender, Executor.PLAYER);
        }
        return true;
    }
    
    //voor tab
	@Nullable
	@Override
	public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias,
			@NotNull String[] args) {
                
        List<String> returnables = new ArrayList<>();
        List<String> validReturns = new ArrayList<>();

        if(args.length <= 1) {
            returnables.add("creative");
            returnables.add("survival");
            returnables.add("adventure");
            returnables.add("spectator");
        }
        
		for(String returnable : returnables) {
            if(returnable.toLowerCase().startsWith(args[0].toLowerCase())) {
                validReturns.add(returnable);
            }
        }
        return validReturns;
		
	}
	
}
