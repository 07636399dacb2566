/*
 * Short form answering to "sp" rather than "s", which the survival short form uses; perform
 * switches to spectator mode with the same permission nodes and message as the long form.
 */
package net.quadatra.toolbox.Commands.Gamemode;

import net.quadatra.toolbox.BackEnd.CommandSystem.SubCommand;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class Gamemode_SpectatorShort extends SubCommand {

    @Override
    public String getName() {
        return "sp";
    }

    @Override
    public String getDescription() {
        return "Spectator Mode";
    }

    @Override
    public String getSyntax() {
        return "/gamemode sp";
    }

    @Override
    public void perform(Player player, String[] args) {


        // If none of the three checks passes, only the no-permission message is sent and the mode
        // is unchanged.
        if (player.hasPermission("tool.gamemode.spectator") || player.isOp() || player.hasPermission("tool.gamemode")) {

            player.setGameMode(GameMode.SPECTATOR);
            player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("Gamemode").replace("%gm%", "Spectator")));
        } else {
            player.sendMessage(Utils.noPerms());
        }
    }
}
