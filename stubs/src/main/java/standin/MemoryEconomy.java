// Stand-in of an economy plugin behind Vault: balances in memory, each starting at 0.
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import org.bukkit.entity.OfflinePlayer;

public class MemoryEconomy implements Economy {

    private final Map<UUID, Double> balances = new HashMap<>();

    @Override
    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getUniqueId(), 0.0);
    }

    @Override
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player);
        if (amount > balance) {
            return new EconomyResponse(EconomyResponse.ResponseType.FAILURE);
        }
        balances.put(player.getUniqueId(), balance - amount);
        return new EconomyResponse(EconomyResponse.ResponseType.SUCCESS);
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        balances.put(player.getUniqueId(), getBalance(player) + amount);
        return new EconomyResponse(EconomyResponse.ResponseType.SUCCESS);
    }
}
