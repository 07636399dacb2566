/*
 * Builds one inventory menu for one player. open() creates an inventory with this menu as its
 * holder, lets the subclass place its items through setMenuItems, then shows it to the owner kept
 * in PlayerMenuUtility; later clicks find their way back because the holder is this object.
 */
package net.quadatra.toolbox.BackEnd.MenuSystem;

import java.util.Arrays;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Base of the inventory menus. MenuListener hands each click in a menu to its handleMenu.
 */
public abstract class Menu implements InventoryHolder {

    protected PlayerMenuUtility playerMenuUtility;
    protected Inventory inventory;
    /**
     * Field initializers run before the constructor body, so these shared items exist before any
     * subclass code can use them.
     */
    protected final ItemStack FILLER_GLASS = makeItem(Material.GRAY_STAINED_GLASS_PANE, " ");
    protected final ItemStack BACK = makeItem(Material.BARRIER, Utils.format("&cBack"));
    protected final ItemStack CLOSE = makeItem(Material.BARRIER, Utils.format("&cClose"));

    public Menu(PlayerMenuUtility playerMenuUtility) {
        this.playerMenuUtility = playerMenuUtility;
    }

    public abstract String getMenuName();

    public abstract int getSlots();

    public abstract void handleMenu(InventoryClickEvent e, Player player, ItemStack current);

    public abstract void setMenuItems();

    public void open() {
        // setMenuItems and setFillerGlass write into this field, so it is created before either
        // runs.
        inventory = Bukkit.createInventory(this, getSlots(), getMenuName());
        this.setMenuItems();
        playerMenuUtility.getOwner().openInventory(inventory);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public void setFillerGlass() {
        for (int i = 0; i < getSlots(); i++) {
            // Only empty slots are filled, so call this after the real items are placed.
            if (inventory.getItem(i) == null) {
                inventory.setItem(i, FILLER_GLASS);
            }
        }
    }

    public ItemStack makeItem(Material material, String displayName, String... lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(displayName);
        itemMeta.setLore(Arrays.asList(lore));
        item.setItemMeta(itemMeta);
        return item;
    }
}
