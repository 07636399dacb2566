/*
 * Switches the calling player to spectator mode as a /gamemode subcommand; getName is the matched
 * word, getSyntax and getDescription are help text, and perform changes the mode only after a
 * permission check.
 */
package net.quadatra.toolbox.Commands.Gamemode;

import net.quadatra.toolbox.BackEnd.CommandSystem.SubCommand;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/**
 * Handles the "spectator" subcommand. Gamemode_SpectatorShort does the same under "sp".
 */
public class Gamemode_Spectator extends SubCommand {

    @Override
    public String getName() {
        return "spectator";
    }

    @Override
    public String getDescription() {
        return "Spectator Mode";
    }

    @Override
    public String getSyntax() {
        return "/gamemode spectator";
    }

    @Override
    public void perform(Player player, String[] args) {


        // The spectator node, operator status or the umbrella tool.gamemode node each suffice on
        // their own.
        if (player.hasPermission("tool.gamemode.spectator") || player.isOp() || player.hasPermission("tool.gamemode")) {

            player.setGameMode(GameMode.SPECTATOR);
            player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("Gamemode").replace("%gm%", "Spectator")));
        } else {
            player.sendMessage(Utils.noPerms());
        }
    }
}
