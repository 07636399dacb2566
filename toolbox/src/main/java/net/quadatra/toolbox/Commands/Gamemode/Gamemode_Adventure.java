/*
 * Switches the calling player to adventure mode as a /gamemode subcommand; getName gives the word
 * it answers to, getSyntax and getDescription feed help text, and perform checks permission before
 * changing anything.
 */
package net.quadatra.toolbox.Commands.Gamemode;

import net.quadatra.toolbox.BackEnd.CommandSystem.SubCommand;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/**
 * Handles the "adventure" subcommand. Gamemode_AdventureShort does the same under "a".
 */
public class Gamemode_Adventure extends SubCommand {

    @Override
    public String getName() {
        return "adventure";
    }

    @Override
    public String getDescription() {
        return "Adventure Mode";
    }

    @Override
    public String getSyntax() {
        return "/gamemode adventure";
    }

    @Override
    public void perform(Player player, String[] args) {


        // One of three grants suffices: the adventure node, operator status, or the umbrella
        // tool.gamemode node.
        if (player.hasPermission("tool.gamemode.adventure") || player.isOp() || player.hasPermission("tool.gamemode")) {

            player.setGameMode(GameMode.ADVENTURE);
            // The configured Gamemode message is sent with %gm% filled in as Adventure.
            player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("Gamemode").replace("%gm%", "Adventure")));
        } else {
            player.sendMessage(Utils.noPerms());
        }
    }
}
