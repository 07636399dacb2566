/*
 * Economy submenu of the Gizmo menu that shows the owner's balance, a back button to the main menu
 * and a send button. The send button hands the player's next chat line to Gizmo_Listener as a
 * money transfer. The static sending set is shared with that listener, which removes the player
 * once the line is handled.
 */
package net.quadatra.toolbox.Commands.Gizmo;

import net.quadatra.toolbox.BackEnd.MenuSystem.Menu;
import net.quadatra.toolbox.BackEnd.MenuSystem.PlayerMenuUtility;
import net.quadatra.toolbox.Utilities.Utils;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class Gizmo_Economy extends Menu {
    public Gizmo_Economy(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return Utils.format("&aGizmo &6- &bEconomy");
    }

    @Override
    public int getSlots() {
       // Four rows of nine, with items in slot 8 (top right), 13 (centre of the second row) and 35
       // (bottom right).
       return 36;
    }

    @Override
    public void handleMenu(InventoryClickEvent e, Player player, ItemStack current) {
        // Clicks are matched by item equality against the fields below, so clicking the balance
        // item or filler glass does nothing.
        if(current.equals(back)){
            player.closeInventory();
            Gizmo_Main gizmo_main = new Gizmo_Main(this.playerMenuUtility);
            gizmo_main.open();
        } else if(current.equals(send)){
            // Both sets are needed because Gizmo_Listener checks listeningForChat first and then
            // sending. The player's next chat line is then read as "<amount> <player>".
            Gizmo_Main.listeningForChat.add(player.getUniqueId());
            Gizmo_Economy.sending.add(player.getUniqueId());
            player.sendMessage(Utils.prefix("&aWrite in chat a message like so:"));
            player.sendMessage(Utils.prefix("&b<amount> <player>"));
            player.closeInventory();
        }
    }

    @Override
    public void setMenuItems() {
        setFillerGlass();
        inventory.setItem(35, this.back);
        inventory.setItem(13, this.send);
        inventory.setItem(8, this.balance);
    }

    private ItemStack back = BACK;
    /**
     * Built when the menu object is constructed, so the balance shown is the value at that moment
     * and is not refreshed while the menu is open.
     */
    private ItemStack balance = makeItem(Material.IRON_INGOT, Utils.format("&aBalance Info: "), " ",
            Utils.format("&eBalance: " + Utils.getEconomy().getBalance(this.playerMenuUtility.getOwner()) + ""),
            " ");
    private ItemStack send = makeItem(Material.ARROW, Utils.format("&aSend Money"), "",
            Utils.format("&3> &bSend Money to another player."), "");
    public static Set<UUID> sending = ConcurrentHashMap.newKeySet();
}
