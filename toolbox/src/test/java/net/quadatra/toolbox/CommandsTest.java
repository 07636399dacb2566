/*
 * Runs each command through the test server from ServerTestBase as Steve, Alex or the console,
 * then checks the world, the files under the plugin folder, tab completions and the captured chat.
 * Messages arrive as "[to Name] text" lines; a bare out() call is used to drop earlier output so
 * the next check sees only what follows.
 */
package net.quadatra.toolbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.quadatra.toolbox.Utilities.Utils;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/**
 * One test for each command, run by its name as a player or the console would.
 */
class CommandsTest extends ServerTestBase {

    /**
     * Unknown "x" prints the help; the check for "/gamemode a " needs the trailing space, because
     * "/gamemode adventure" also starts with "/gamemode a". Completing "s" offers only the long
     * names, and the console is refused.
     */
    @Test
    void gamemodeSetsModeListsLongFormsAndCompletes() {
        as(steve, "gamemode c");
        assertEquals(GameMode.CREATIVE, steve.getGameMode());
        as(steve, "gamemode sp");
        assertEquals(GameMode.SPECTATOR, steve.getGameMode());
        out();
        as(steve, "gamemode x");
        String help = out();
        assertTrue(help.contains("/gamemode adventure - Adventure Mode"));
        assertFalse(help.contains("/gamemode a "));
        assertEquals(List.of("survival", "spectator"), server.tab(steve, "gamemode s"));
        server.command(server.getConsoleSender(), "gamemode c");
        assertTrue(out().contains("[to console] [ToolBox] This command can only be used in-game."));
    }

    @Test
    void homeSavesShowsAndDeletes() throws Exception {
        as(steve, "home sethome base");
        File homes = new File(folder, "plugins/ToolBox/Homes.yml");
        // Homes are written as "x,y,z,world" under the home name, here 0,64,0 in world where Steve
        // stands.
        assertTrue(Files.readString(homes.toPath()).contains("base: 0,64,0,world"));
        out();
        as(steve, "home home base");
        assertTrue(out().contains("Location of base: \n     X: 0\n     Y: 64\n     Z: 0\n     World: world"));
        as(steve, "home delhome base");
        assertFalse(Files.readString(homes.toPath()).contains("base"));
        assertEquals(List.of("sethome", "home", "delhome"), server.tab(steve, "home "));
    }

    @Test
    void cmdboxReloadRereadsConfigFromDisk() throws Exception {
        File config = new File(folder, "plugins/ToolBox/config.yml");
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("Plugins (3)", "Plugins (0)"));
        // The edited text shows up right after the reload, while the confirmation appears only on
        // the 28th tick: nothing after 27, present after one more.
        as(steve, "cmdbox reload");
        as(alex, "plugins");
        assertTrue(out().contains("[to Alex] Plugins (0): Not, your, Business"));
        server.tick(27);
        assertFalse(out().contains("Config Reloaded!"));
        server.tick(1);
        assertTrue(out().contains("[to Steve] [ToolBox] Config Reloaded!"));
    }

    @Test
    void chatclearFloodsPlayersWithoutBypass() {
        server.command(server.getConsoleSender(), "chatclear");
        String text = out();
        // Splitting on Alex's blank line and subtracting one counts 75 empty lines; Steve gets
        // none.
        assertEquals(75, text.split("\\[to Alex\\] \n", -1).length - 1);
        assertFalse(text.contains("[to Steve] \n"));
        assertTrue(text.contains("[to Alex] [ToolBox] Public Chat has been cleared by CONSOLE."));
        as(alex, "chatclear");
        assertTrue(out().contains("[to Alex] [ToolBox] You don't have the required permission"));
    }

    @Test
    void disposalOpensEmptyInventory() {
        as(steve, "disposal");
        // Disposal opens a 36-slot inventory titled with the formatted warning and an empty first
        // slot.
        assertEquals(36, steve.getOpenInventory().getTopInventory().getSize());
        assertEquals(Utils.format("&4All items will be deleted."), steve.getOpenInventory().getTitle());
        assertNull(steve.getOpenInventory().getTopInventory().getItem(0));
    }

    @Test
    void ecOpensOwnOrNamedEnderChest() {
        as(steve, "ec");
        assertEquals(steve.getEnderChest(), steve.getOpenInventory().getTopInventory());
        as(steve, "ec Alex");
        assertEquals(alex.getEnderChest(), steve.getOpenInventory().getTopInventory());
        out();
        // An unknown name is refused with the not-online message instead of opening a chest.
        as(steve, "ec Nobody");
        assertTrue(out().contains("[to Steve] [ToolBox] This player is not currently online."));
    }

    @Test
    void freezeCancelsMovesUntilToggledOff() {
        Location to = new Location(server.getWorld("world"), 5, 64, 5);
        as(steve, "freeze Alex");
        // move returns false while the move is cancelled; the second freeze toggles Alex free, and
        // then the move lands on x 5.
        assertFalse(server.move(alex, to));
        assertTrue(out().contains("[to Alex] You can't move!"));
        as(steve, "freeze Alex");
        assertTrue(server.move(alex, to));
        assertEquals(5, alex.getLocation().getBlockX());
    }

    @Test
    void msgrawSendsUnprefixedAndConfirms() {
        server.command(server.getConsoleSender(), "msgraw Alex &aHi there");
        String text = out();
        assertTrue(text.contains("[to Alex] Hi there"));
        assertTrue(text.contains("[to console] [ToolBox] Sent message to player Alex!\n"));
        // Completion matches online names by their start, so "A" yields only Alex.
        assertEquals(List.of("Alex"), server.tab(steve, "msgraw A"));
    }

    @Test
    void playerinfoShowsPlayerOrAsksConsoleForName() {
        as(steve, "playerinfo Alex");
        String text = out();
        assertTrue(text.contains("[to Steve] [ToolBox] Information about Alex"));
        assertTrue(text.contains("Health: 20.0 Food: 20"));
        assertTrue(text.contains("UUID: " + alex.getUniqueId()));
        assertTrue(text.contains("XP: Levels: 0 Exp: 0.0"));
        server.command(server.getConsoleSender(), "playerinfo");
        assertTrue(out().contains("Invalid Syntax: /playerinfo <player>"));
    }

    @Test
    void pmQueriesAndDisablesPlugins() {
        server.command(server.getConsoleSender(), "pm Vault getVersion");
        assertTrue(out().contains("Version of Plugin Vault: 1.7.3"));
        server.command(server.getConsoleSender(), "pm Vault disable");
        // The plugin is disabled at once, but the confirmation is checked only after 20 ticks;
        // completing "d" offers just disable.
        assertFalse(server.getPluginManager().getPlugin("Vault").isEnabled());
        server.tick(20);
        assertTrue(out().contains("Disabled plugin Vault!"));
        server.command(server.getConsoleSender(), "pm Nope getVersion");
        assertTrue(out().contains("Plugin Nope not found."));
        assertEquals(List.of("disable"), server.tab(steve, "pm Vault d"));
    }

    @Test
    void pluginsShowsRealListToConsoleAndFakeListToOthers() {
        server.getPluginManager().disablePlugin(server.getPluginManager().getPlugin("Vault"));
        List<String> got = new ArrayList<>();
        // A console sender that collects the raw strings shows the formatting: the disabled Vault
        // gets a red "Name:", the enabled ToolBox a green one.
        server.command(new ConsoleCommandSender() {
            @Override
            public void sendMessage(String message) {
                got.add(message);
            }
        }, "plugins");
        assertEquals(List.of(Utils.format("&cName: &bVault&r, &aVersion: &b1.7.3"),
                Utils.format("&aName: &bToolBox&r, &aVersion: &b1.0.0")), got);
        as(alex, "plugins");
        // Other players get the fakePlugins text from config instead of the real list.
        assertTrue(out().contains("[to Alex] Plugins (3): Not, your, Business"));
    }

    @Test
    void renameChargesAndNamesTheItem() {
        steve.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_SWORD));
        server.getEconomy().depositPlayer(steve, 150);
        as(steve, "rename &bBig Sword");
        assertEquals(Component.text(Utils.format("&bBig Sword ")), steve.getInventory().getItemInMainHand().getItemMeta().displayName());
        // 150 deposited minus the default Rename.cost of 100 leaves 50; the expected name ends in
        // a space after the last word.
        assertEquals(50, server.getEconomy().getBalance(steve));
    }

    @Test
    void seethroughShowsTargetAsGlassToThePlayerOnly() {
        Location stone = new Location(server.getWorld("world"), 0, 65, 2);
        stone.getWorld().getBlockAt(stone).setType(Material.STONE);
        as(steve, "seethrough");
        // The glass is only a block change sent to Steve, keyed "0,65,2", while the world block
        // stays stone.
        assertEquals(Material.GLASS, steve.getBlockChanges().get("0,65,2"));
        assertEquals(Material.STONE, stone.getWorld().getBlockAt(stone).getType());
    }

    @Test
    void gizmoSendsMoneyAndMessages() {
        server.getEconomy().depositPlayer(steve, 100);
        as(steve, "gizmo");
        // Slot 11 opens the Economy menu and slot 13 starts a payment: Alex's chat still goes
        // through, while Steve's "50 Alex" is taken as input and moves 50 of his 100 to Alex after
        // one tick.
        server.click(steve, 11);
        assertTrue(steve.getOpenInventory().getTitle().contains("Economy"));
        server.click(steve, 13);
        assertTrue(server.chat(alex, "hello"));
        assertFalse(server.chat(steve, "50 Alex"));
        server.tick(1);
        assertEquals(50, server.getEconomy().getBalance(steve));
        assertEquals(50, server.getEconomy().getBalance(alex));
        as(steve, "gizmo");
        // Slot 15 then takes Steve's next chat as a name followed by a message and delivers it in
        // the privateMessage format.
        server.click(steve, 15);
        out();
        server.chat(steve, "Alex hello there");
        assertTrue(out().contains("[to Alex] Steve -> you: hello there"));
    }

    @Test
    void workspacesOpenTheirScreens() {
        String[] commands = {"anvil", "craft", "grindstone", "loom", "smithingtable", "stonecutter"};
        InventoryType[] types = {InventoryType.ANVIL, InventoryType.WORKBENCH, InventoryType.GRINDSTONE,
                InventoryType.LOOM, InventoryType.SMITHING, InventoryType.STONECUTTER};
        for (int i = 0; i < commands.length; i++) {
            as(steve, commands[i]);
            assertEquals(types[i], steve.getOpenInventory().getType());
        }
        // Each workspace has its own permission: the anvil one does not allow craft, so no screen
        // opens until the craft permission is added.
        server.perm("Alex", "tool.workspaces.anvil");
        as(alex, "craft");
        assertNull(alex.getOpenInventory());
        server.perm("Alex", "tool.workspaces.craft");
        as(alex, "craft");
        assertEquals(InventoryType.WORKBENCH, alex.getOpenInventory().getType());
    }

    @Test
    void flyTogglesSelfOrNamedPlayer() {
        as(steve, "fly");
        assertTrue(steve.getAllowFlight());
        // The console may name a player; a second fly from Steve turns his flight off again.
        server.command(server.getConsoleSender(), "fly Alex");
        assertTrue(alex.getAllowFlight());
        as(steve, "fly");
        assertFalse(steve.getAllowFlight());
    }

    @Test
    void feedFillsFoodBar() {
        alex.setFoodLevel(3);
        server.command(server.getConsoleSender(), "feed Alex");
        // Feeding raises the food level from 3 to the full 20.
        assertEquals(20, alex.getFoodLevel());
        assertTrue(out().contains("[to console] Fed Alex."));
    }

    @Test
    void healRestoresHealthFoodAndRemovesEffects() {
        alex.setHealth(5);
        alex.setFoodLevel(5);
        alex.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1));
        server.command(server.getConsoleSender(), "heal Alex");
        assertEquals(20, alex.getHealth());
        assertEquals(20, alex.getFoodLevel());
        assertTrue(alex.getActivePotionEffects().isEmpty());
        // Health is set to the max health attribute, not a fixed 20: 5 becomes 10 with a max of
        // 10, and the next heal reaches 30 after the max is raised.
        alex.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(10);
        alex.setHealth(5);
        server.command(server.getConsoleSender(), "heal Alex");
        assertEquals(10, alex.getHealth());
        alex.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(30);
        server.command(server.getConsoleSender(), "heal Alex");
        assertEquals(30, alex.getHealth());
    }
}
