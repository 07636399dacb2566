// Stand-in of Paper 1.20's org.bukkit.inventory.ItemStack: a single item, equal to another by type and meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /**
     * Returns the stored meta itself, where Paper returns a copy.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack stack && type == stack.type && meta.equals(stack.meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, meta);
    }
}
