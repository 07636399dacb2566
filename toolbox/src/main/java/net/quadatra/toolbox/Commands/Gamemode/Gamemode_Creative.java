/*
 * Switches the calling player to creative mode as a /gamemode subcommand; the name, syntax and
 * description getters serve the dispatcher and help text, and perform gates the change on
 * permission.
 */
package net.quadatra.toolbox.Commands.Gamemode;

import net.quadatra.toolbox.BackEnd.CommandSystem.SubCommand;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/**
 * Handles the "creative" subcommand. Gamemode_CreativeShort does the same under "c".
 */
public class Gamemode_Creative extends SubCommand {

    @Override
    public String getName() {
        return "creative";
    }

    @Override
    public String getDescription() {
        return "Creative Mode";
    }

    @Override
    public String getSyntax() {
        return "/gamemode creative";
    }

    @Override
    public void perform(Player player, String[] args) {


        // Either the creative node, operator status, or the umbrella tool.gamemode node allows the
        // switch.
        if (player.hasPermission("tool.gamemode.creative") || player.isOp() || player.hasPermission("tool.gamemode")) {

            player.setGameMode(GameMode.CREATIVE);
            // %gm% in the configured Gamemode message becomes Creative.
            player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("Gamemode").replace("%gm%", "Creative")));
        } else {
            player.sendMessage(Utils.noPerms());
        }
    }
}
