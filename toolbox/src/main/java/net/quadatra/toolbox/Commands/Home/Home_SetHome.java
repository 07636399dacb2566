/*
 * Handles "/home sethome <name>". It refuses a name the player already uses; otherwise it stores
 * the player's current block position and world under "<player UUID>.<name>" in HomesConfig and
 * saves the file.
 */
package net.quadatra.toolbox.Commands.Home;

import net.quadatra.toolbox.BackEnd.CommandSystem.SubCommand;
import net.quadatra.toolbox.BackEnd.ConfigMaster.HomesConfig;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.entity.Player;

public class Home_SetHome extends SubCommand {
    @Override
    public String getName() {
        return "sethome";
    }

    @Override
    public String getDescription() {
        return "Create a new home.";
    }

    @Override
    public String getSyntax() {
        return "/home sethome <name>";
    }

    @Override
    public void perform(Player player, String[] args) {
        if(args.length != 2){
            Utils.syntax(player,"/home sethome <name>");
            return;
        }

        String name = args[1];

        // An existing home is never overwritten; the player must delete it first with delhome.
        if(HomesConfig.get().isSet(player.getUniqueId() + "." + name)){
            player.sendMessage(Utils.error(Utils.getMsgConfig().getString("HomeAlreadyExists"), false));
            return;
        }

        // Block coordinates are whole numbers, so standing at x 10.7 stores 10. The result looks
        // like "10,64,-20,world", the layout Home_Home splits.
        HomesConfig.get().set(player.getUniqueId() + "." + name,
                player.getLocation().getBlockX() + "," +
                player.getLocation().getBlockY() + "," +
                player.getLocation().getBlockZ() + "," +
                player.getWorld().getName()
        );
        HomesConfig.save();

        player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("HomeCreated").replace("%name%", name)));
    }
}
