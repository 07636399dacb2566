// Stand-in of Paper 1.20's org.bukkit.entity.HumanEntity: the inventories that a player holds and has open, and the game mode.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends Entity implements InventoryHolder {

    private final PlayerInventory inventory = new PlayerInventory();
    private final Inventory enderChest = new Inventory(null, InventoryType.ENDER_CHEST);
    private InventoryView openInventory;
    private GameMode gameMode = GameMode.SURVIVAL;

    public HumanEntity(EntityType type, Location location) {
        super(type, location);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        return openInventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    private InventoryView open(InventoryType type) {
        return openInventory(new Inventory(null, type));
    }

    public InventoryView openAnvil(Location location, boolean force) {
        return open(InventoryType.ANVIL);
    }

    public InventoryView openWorkbench(Location location, boolean force) {
        return open(InventoryType.WORKBENCH);
    }

    public InventoryView openGrindstone(Location location, boolean force) {
        return open(InventoryType.GRINDSTONE);
    }

    public InventoryView openLoom(Location location, boolean force) {
        return open(InventoryType.LOOM);
    }

    public InventoryView openSmithingTable(Location location, boolean force) {
        return open(InventoryType.SMITHING);
    }

    public InventoryView openStonecutter(Location location, boolean force) {
        return open(InventoryType.STONECUTTER);
    }
}
