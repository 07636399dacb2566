// Stand-in of Paper 1.20's org.bukkit.inventory.PlayerInventory: a player's own inventory, of which the main hand is used.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {

    private ItemStack itemInMainHand = new ItemStack(Material.AIR);

    public PlayerInventory() {
        super(null, InventoryType.PLAYER);
    }

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }
}
