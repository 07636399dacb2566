package net.quadatra.toolbox.BackEnd.Command;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Permission checks for one node, any of several nodes, or all of several nodes.
 */
public interface PermissionsInterface {

    boolean hasPermission(final CommandSender sender, final String permissionNode, boolean doOpsHavePerm);
    boolean hasAnyPermission(final CommandSender sender, final List<String> permissionNodes, boolean doOpsHavePerm);
    boolean hasAllPermission(final CommandSender sender, final List<String> permissionNodes, boolean doOpsHavePerm);
}
