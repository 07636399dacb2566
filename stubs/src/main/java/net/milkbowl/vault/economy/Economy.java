// Stand-in of Vault's net.milkbowl.vault.economy.Economy: the members that ToolBox calls.
package net.milkbowl.vault.economy;

import org.bukkit.entity.OfflinePlayer;

public interface Economy {

    double getBalance(OfflinePlayer player);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
