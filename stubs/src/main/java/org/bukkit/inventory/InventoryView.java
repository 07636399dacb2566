// Stand-in of Paper 1.20's org.bukkit.inventory.InventoryView: the inventory that a player has open.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public class InventoryView {

    private final HumanEntity player;
    /**
     * Holds no bottom inventory, unlike Paper's view.
     */
    private final Inventory top;

    public InventoryView(HumanEntity player, Inventory top) {
        this.player = player;
        this.top = top;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public InventoryType getType() {
        return top.getType();
    }

    public String getTitle() {
        return top.title;
    }
}
