/*
 * Checks the refusals and edge cases behind ToolBox commands and listeners: permission and console
 * checks, version comparison, reading a URL, the input checks of home, rename and the Gizmo money
 * transfer, authentication password rules, and breaking blocks on the nether roof. Each test
 * drives the plugin through the ServerTestBase helpers, then reads out(), economy balances or
 * world state to confirm that a refused action changed nothing.
 */
package net.quadatra.toolbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;
import net.milkbowl.vault.economy.Economy;
import net.quadatra.toolbox.Utilities.Utils;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * The rules, branches and error paths that the commands and events rest on.
 */
class RulesTest extends ServerTestBase {

    @Test
    void permissionsRefuseAndConsoleGetsPlayerOnlyNotice() {
        // Each command goes to Alex, who is not an operator, and then to the console, and the
        // command text is passed as the assertion message so a failure names the command.
        for (String command : new String[]{"disposal", "freeze Steve", "gizmo", "loom", "cmdbox reload", "gamemode c"}) {
            as(alex, command);
            assertTrue(out().contains("[to Alex] [ToolBox] You don't have the required permission"), command);
            server.command(server.getConsoleSender(), command);
            assertTrue(out().contains("[to console] [ToolBox] This command can only be used in-game."), command);
        }
        // Only the creative permission is granted, so the later switch to survival is refused and
        // Alex stays in creative.
        server.perm("Alex", "tool.gamemode.creative");
        as(alex, "gamemode c");
        assertEquals(GameMode.CREATIVE, alex.getGameMode());
        as(alex, "gamemode s");
        assertEquals(GameMode.CREATIVE, alex.getGameMode());
    }

    @Test
    void updateStateComparesMajorMinorThenPatch() {
        // These cases put the running version at 1.0.0: a missing patch counts as 0, text after a
        // dash is ignored, a higher remote version gives 1 and a lower one gives 2.
        assertEquals(0, plugin.updateState("1.0.0"));
        assertEquals(0, plugin.updateState("1.0"));
        assertEquals(0, plugin.updateState("1.0.0-ALPHA"));
        assertEquals(1, plugin.updateState("1.0.1"));
        assertEquals(1, plugin.updateState("1.1"));
        assertEquals(1, plugin.updateState("2.0.0"));
        assertEquals(2, plugin.updateState("0.9.9"));
    }

    @Test
    void getStringFromUrlReadsTheBodyOrThrows() throws Exception {
        // Port 0 lets the system pick a free port, and the handler's body ends in a newline that
        // the read result must not keep.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/version", exchange -> {
            byte[] body = "1.4.2\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        try {
            String base = "http://127.0.0.1:" + http.getAddress().getPort();
            assertEquals("1.4.2", Utils.getStringFromURL(base + "/version"));
            // No context is registered for /missing, so HttpServer answers it with 404, and the
            // read is expected to throw IOException.
            assertThrows(IOException.class, () -> Utils.getStringFromURL(base + "/missing"));
        } finally {
            http.stop(0);
        }
    }

    @Test
    void homeRefusesDuplicateMissingAndBadSyntax() {
        as(steve, "home sethome base");
        as(steve, "home sethome base");
        assertTrue(out().contains("[to Steve] This home already exist!"));
        as(steve, "home home other");
        assertTrue(out().contains("[to Steve] This home doesn't exist!"));
        as(steve, "home delhome");
        assertTrue(out().contains("Invalid Syntax: /home delhome <name>"));
        // Homes are kept for each player, so Steve's "base" cannot be found for Alex.
        as(alex, "home home base");
        assertTrue(out().contains("[to Alex] This home doesn't exist!"));
    }

    @Test
    void renameRefusesShortBalanceAndEmptyHand() {
        as(steve, "rename Empty");
        assertTrue(out().contains("[to Steve] [ToolBox] Invalid Item!"));
        steve.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_SWORD));
        // A balance of 99 is one short of the default cost of 100, so the rename is refused with
        // the balance and the item name unchanged.
        server.getEconomy().depositPlayer(steve, 99);
        as(steve, "rename Big");
        assertTrue(out().contains("You don't have enough money to rename this item!"));
        assertEquals(null, steve.getInventory().getItemInMainHand().getItemMeta().displayName());
        assertEquals(99, server.getEconomy().getBalance(steve));
        set("Rename.cost", 0);
        as(steve, "rename Big");
        assertTrue(out().contains("[to Steve] [ToolBox] Successfully renamed the item!"));
    }

    /**
     * Opens Gizmo, clicks slot 11 and then slot 13 to reach the transfer prompt, sends the amount
     * and receiver as chat, and advances one tick so anything set to run on the next tick has run
     * before out() is read.
     */
    private void sendMoney(String line) {
        as(steve, "gizmo");
        server.click(steve, 11);
        server.click(steve, 13);
        server.chat(steve, line);
        server.tick(1);
    }

    @Test
    void gizmoTransferRefusesBadAmountsOfflineReceiverAndShortBalance() {
        server.getEconomy().depositPlayer(steve, 10);
        // Text, zero and a negative amount are all refused as invalid before any receiver or
        // balance check.
        for (String line : new String[]{"abc Alex", "0 Alex", "-5 Alex"}) {
            sendMoney(line);
            assertTrue(out().contains("Invalid amount!"), line);
        }
        sendMoney("5 Nobody");
        assertTrue(out().contains("This player is not currently online."));
        sendMoney("20 Alex");
        assertTrue(out().contains("Not Enough money!"));
        sendMoney("5");
        assertTrue(out().contains("Invalid Syntax: Redo transaction."));
        // After every refused transfer both balances are still where they started.
        assertEquals(10, server.getEconomy().getBalance(steve));
        assertEquals(0, server.getEconomy().getBalance(alex));
    }

    @Test
    void gizmoEconomyMenuNeedsAnEconomy() {
        // Registering a null Economy and then disabling and enabling the plugin makes it start
        // without a usable economy.
        server.getServicesManager().register(Economy.class, null);
        server.getPluginManager().disablePlugin(plugin);
        server.getPluginManager().enablePlugin(plugin);
        as(steve, "gizmo");
        assertFalse(server.click(steve, 11));
        assertTrue(out().contains("Invalid Economy!"));
        // The click is cancelled and the menu stays open, and the regex strips the section-sign
        // colour codes before the title is compared.
        assertEquals("Gizmo", steve.getOpenInventory().getTitle().replaceAll("\u00a7.", ""));
    }

    @Test
    void authenticationRefusesShortMismatchedMalformedAndWrongPasswords() {
        set("Authentication.Enabled", true);
        Player bob = server.join("Bob");
        out();
        // Each malformed line leaves Bob unregistered, and "secret1 secret1" then registers him so
        // the wrong-password check can follow the rejoin.
        server.chat(bob, "abc abc");
        assertTrue(out().contains("Password must be at least 6 Characters long"));
        server.chat(bob, "secret1 secret2");
        assertTrue(out().contains("Passwords don't match"));
        server.chat(bob, "secret1");
        assertTrue(out().contains("Invalid Format: <password> <password>"));
        assertEquals("AuthenticationWorld", bob.getWorld().getName());
        server.chat(bob, "secret1 secret1");
        server.quit("Bob");
        bob = server.join("Bob");
        server.chat(bob, "secret2");
        assertTrue(out().contains("Incorrect Password"));
        assertEquals("AuthenticationWorld", bob.getWorld().getName());
        server.chat(bob, "secret1");
    }

    @Test
    void netherRoofBreakDestroysBlockWhenConfigured() {
        set("World.NoBlockBreakingAboveBedrock", true);
        set("World.NoBlockBreakingAboveBedrockDestroy", true);
        World nether = server.getWorld("world_nether");
        Location roof = new Location(nether, 0, 129, 0);
        nether.getBlockAt(roof).setType(Material.STONE);
        // With the destroy flag set, the break event is cancelled but the block is still removed,
        // while a break at height 100, below the roof, goes through as normal.
        assertFalse(server.breakBlock(steve, roof));
        assertEquals(Material.AIR, nether.getBlockAt(roof).getType());
        Location below = new Location(nether, 0, 100, 0);
        nether.getBlockAt(below).setType(Material.STONE);
        assertTrue(server.breakBlock(steve, below));
    }
}
