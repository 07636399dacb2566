/*
 * Handles "/home home <name>" by reading the stored home string for the player's UUID and that
 * name. The string is split on commas into x, y, z and world, which are filled into the HomeFormat
 * message. It only reports the location and does not move the player.
 */
package net.quadatra.toolbox.Commands.Home;

import net.quadatra.toolbox.BackEnd.CommandSystem.SubCommand;
import net.quadatra.toolbox.BackEnd.ConfigMaster.HomesConfig;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.entity.Player;

public class Home_Home extends SubCommand {
    @Override
    public String getName() {
        return "home";
    }

    @Override
    public String getDescription() {
        return "View location of a home.";
    }

    @Override
    public String getSyntax() {
        return "/home home <name>";
    }

    @Override
    public void perform(Player player, String[] args) {
        if(args.length != 2){
            Utils.syntax(player,"/home home <name>");
            return;
        }

        String name = args[1];

        if(!HomesConfig.get().isSet(player.getUniqueId() + "." + name)){
            player.sendMessage(Utils.error(Utils.getMsgConfig().getString("HomeNotExists"), false));
            return;
        }

        // Expects the "x,y,z,world" layout written by Home_SetHome; for example "10,64,-20,world"
        // gives %X% 10, %Y% 64, %Z% -20 and %World% world.
        String[] HomeLocation = HomesConfig.get().getString(player.getUniqueId() + "." + name).split(",");
        String HomeString = Utils.getMsgConfig().getString("HomeFormat")
                .replace("%name%", name)
                .replace("%X%", HomeLocation[0])
                .replace("%Y%", HomeLocation[1])
                .replace("%Z%", HomeLocation[2])
                .replace("%World%", HomeLocation[3]);

        player.sendMessage(Utils.format(HomeString));
    }
}
