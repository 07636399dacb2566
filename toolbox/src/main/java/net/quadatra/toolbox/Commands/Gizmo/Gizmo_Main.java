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

/**
 * Top-level Gizmo menu. Its static sets tell Gizmo_Listener what a player's next chat line is for.
 */
public class Gizmo_Main extends Menu {

    public Gizmo_Main(PlayerMenuUtility playerMenuUtility) {
        super(playerMenuUtility);
    }

    @Override
    public String getMenuName() {
        return Utils.format("&aGizmo");
    }

    @Override
    public int getSlots() {
        return 36;
    }

    @Override
    public void handleMenu(InventoryClickEvent e, Player player, ItemStack current) {

        if(current.equals(close)){
            player.closeInventory();
            } else if(current.equals(economy)){
                // The economy submenu opens only when Utils.getVaultState() returns 2. Any other
                // value shows an error.
                if(Utils.getVaultState() == 2){
                    Gizmo_Economy economyMenu = new Gizmo_Economy(this.playerMenuUtility);
                    economyMenu.open();
                } else {
                    player.sendMessage(Utils.error("Invalid Economy!", true));
                }
        } else if(current.equals(msg)){
            // Both sets route the player's next chat line to Gizmo_Listener.sendMsg as "<player>
            // <message>".
            sendingMsg.add(player.getUniqueId());
            listeningForChat.add(player.getUniqueId());
            player.sendMessage(Utils.prefix("&aWrite in chat a message like so:"));
            player.sendMessage(Utils.prefix("&b<Player> <message to send>"));
            player.closeInventory();
        }


    }

    @Override
    public void setMenuItems() {
        setFillerGlass();
        inventory.setItem(35, close);
        inventory.setItem(11, this.economy);
        inventory.setItem(15, this.msg);
    }

    private ItemStack close = CLOSE;
    private ItemStack economy = makeItem(Material.GOLD_INGOT,Utils.format("&bEconomy"),""
            , Utils.format("&3> &bSend Money"),Utils.format("&3> &bRecieve Money")
            ,Utils.format("&3> &bBalance Info"),"");
    private ItemStack msg = makeItem(Material.PAPER,Utils.format("&bSend Message"),""
            , Utils.format("&3> &bSend a Message to a specific player"),"");
    /**
     * The players whose next chat line is awaited. Gizmo_Listener reads them on the chat thread and
     * removes a player after handling the line.
     */
    public static Set<UUID> listeningForChat = ConcurrentHashMap.newKeySet();
    public static Set<UUID> sendingMsg = ConcurrentHashMap.newKeySet();
}
