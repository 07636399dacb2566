// Stand-in of Paper 1.20's org.bukkit.command.ConsoleCommandSender: the console, an operator with every permission.
package org.bukkit.command;

import standin.StandinServer;

public class ConsoleCommandSender implements CommandSender {

    @Override
    public void sendMessage(String message) {
        StandinServer.print("to console", message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
