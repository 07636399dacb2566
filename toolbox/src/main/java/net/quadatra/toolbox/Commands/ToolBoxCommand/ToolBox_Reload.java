/*
 * Handles the reload subcommand. A player with either listed permission, or an operator, gets a
 * start message; the main, message, homes and authentication configs reload in turn; a finished
 * message follows after a delay.
 */
package net.quadatra.toolbox.Commands.ToolBoxCommand;

import net.quadatra.toolbox.BackEnd.CommandSystem.SubCommand;
import net.quadatra.toolbox.BackEnd.ConfigMaster.AuthenticationConfig;
import net.quadatra.toolbox.BackEnd.ConfigMaster.HomesConfig;
import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ToolBox_Reload extends SubCommand {

    @Override
    public String getName() {
        return "reload";
    }

    @Override
    public String getDescription() {
        return "reload the config file.";
    }

    @Override
    public String getSyntax() {
        return "/cmdbox reload";
    }

    @Override
    public void perform(Player player, String[] args) {
        if(player.hasPermission("tool.cmd.reload") || player.hasPermission("tool.cmd") || player.isOp()){
            // The start text is fetched before any reload runs, so it comes from the message
            // config as loaded until now.
            player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("ConfigReloading")));
            Utils.getMainConfig().reload();
            Utils.getMsgConfigRaw().reload();
            HomesConfig.reload();
            AuthenticationConfig.reload();
            // The lambda looks up ConfigReloaded only when it runs, 28 ticks later (about 1.4
            // seconds at 20 ticks per second), so the text is read after the reload calls above.
            Bukkit.getServer().getScheduler().runTaskLater(Utils.getPlugin(), () -> player.sendMessage(Utils.prefix(Utils.getMsgConfig().getString("ConfigReloaded"))),28L);
        } else {
            player.sendMessage(Utils.noPerms());
        }
    }
}
