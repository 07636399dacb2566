/*
 * Handles "/home delhome <name>". With exactly one name argument, it removes that home from the
 * player's entries in HomesConfig, which are keyed "<player UUID>.<name>". It then saves the file
 * and sends the configured HomeDeleted message.
 */
package net.quadatra.toolbox.Commands.Home;

import net.quadatra.toolbox.BackEnd.CommandSystem.SubCommand;
import net.quadatra.toolbox.BackEnd.ConfigMaster.HomesConfig;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.entity.Player;

public class Home_DelHome extends SubCommand {
    @Override
    public String getName() {
        return "delhome";
    }

    @Override
    public String getDescription() {
        return "Delete a home.";
    }

    @Override
    public String getSyntax() {
        return "/home delhome <name>";
    }

    @Override
    public void perform(Player player, String[] args) {
        // args[0] holds the subcommand name itself, so one home name makes the length exactly two.
        if(args.length != 2){
            Utils.syntax(player,"/home delhome <name>");
            return;
        }

        String name = args[1];

        if(!HomesConfig.get().isSet(player.getUniqueId() + "." + name)){
            player.sendMessage(Utils.error(Utils.getMsgConfig().getString("HomeNotExists"), false));
            return;
        }

        // Setting a path to null removes it from the configuration before it is saved.
        HomesConfig.get().set(player.getUniqueId() + "." + name,null);
        HomesConfig.save();

        player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("HomeDeleted").replace("%name%", name)));
    }
}
