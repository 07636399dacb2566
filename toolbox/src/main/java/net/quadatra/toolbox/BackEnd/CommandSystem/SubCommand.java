package net.quadatra.toolbox.BackEnd.CommandSystem;

import org.bukkit.entity.Player;

/**
 * One subcommand of a main command, chosen by its name as the first argument.
 */
public abstract class SubCommand {

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(Player player, String[] args);
}
