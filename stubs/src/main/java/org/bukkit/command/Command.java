// Stand-in of Paper 1.20's org.bukkit.command.Command: the command handed to executors.
package org.bukkit.command;

public abstract class Command {
}
