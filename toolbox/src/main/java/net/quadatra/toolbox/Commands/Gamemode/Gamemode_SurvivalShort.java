/*
 * Short form answering to "s": perform puts the player into survival mode under the same
 * permission nodes and Gamemode message as the long form.
 */
package net.quadatra.toolbox.Commands.Gamemode;

import net.quadatra.toolbox.BackEnd.CommandSystem.SubCommand;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class Gamemode_SurvivalShort extends SubCommand {

    @Override
    public String getName() {
        return "s";
    }

    @Override
    public String getDescription() {
        return "Survival Mode";
    }

    @Override
    public String getSyntax() {
        return "/gamemode s";
    }

    @Override
    public void perform(Player player, String[] args) {


        // A player lacking all three grants keeps the current mode and receives only the
        // no-permission message.
        if (player.hasPermission("tool.gamemode.survival") || player.isOp() || player.hasPermission("tool.gamemode")) {

            player.setGameMode(GameMode.SURVIVAL);
            player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("Gamemode").replace("%gm%", "Survival")));
        } else {
            player.sendMessage(Utils.noPerms());
        }
    }
}
