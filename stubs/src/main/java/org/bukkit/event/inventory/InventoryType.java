// Stand-in of Paper 1.20's org.bukkit.event.inventory.InventoryType: the screens that ToolBox opens, with their sizes and titles.
package org.bukkit.event.inventory;

/**
 * Only some of Paper's inventory types exist here.
 */
public enum InventoryType {
    CHEST(27, "Chest"),
    ENDER_CHEST(27, "Ender Chest"),
    WORKBENCH(10, "Crafting"),
    ANVIL(3, "Repairing"),
    GRINDSTONE(3, "Repair & Disenchant"),
    LOOM(4, "Loom"),
    SMITHING(4, "Upgrade Gear"),
    STONECUTTER(2, "Stonecutter"),
    PLAYER(41, "Inventory");

    private final int defaultSize;
    private final String defaultTitle;

    InventoryType(int defaultSize, String defaultTitle) {
        this.defaultSize = defaultSize;
        this.defaultTitle = defaultTitle;
    }

    public int getDefaultSize() {
        return defaultSize;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }
}
