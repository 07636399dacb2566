/*
 * Drives the ToolBox plugin through a StandinServer, one test per startup step, listener and timed
 * task, and checks the effects through the console text captured by out(), world and player state,
 * and files under the temporary folder. Each test starts from the state ServerTestBase leaves:
 * plugin enabled, Steve as operator, Alex online and output cleared. Config changes go through
 * set(), which edits the live configuration, so every set call must come before the event it is
 * meant to affect.
 */
package net.quadatra.toolbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.quadatra.toolbox.Utilities.Utils;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import standin.StandinServer;

/**
 * One test for the start, each event and each timer, fired through the stand-in server.
 */
class EventsTest extends ServerTestBase {

    @Test
    void enableWritesFilesRegistersAllAndKeepsAdminValues() throws Exception {
        // The plugin's data folder sits under plugins/ToolBox in the temporary folder, and the
        // checks match exact text, including comments and two-space indentation, so the written
        // config must keep its comments.
        File data = new File(folder, "plugins/ToolBox");
        String config = Files.readString(new File(data, "config.yml").toPath());
        assertTrue(config.contains("# ---------- World Settings ----------\nWorld:\n"));
        assertTrue(config.contains("  # Disable Endermite spawning\n  DisableEndermite: true\n"));
        assertTrue(config.contains("  # Enable or disable the authentication system\n  # If set to false, ignore this section\n"));
        assertTrue(Files.readString(new File(data, "messages.yml").toPath()).contains("FlyOn: "));
        assertTrue(new File(data, "Homes.yml").exists() && new File(data, "AuthenticationData.yml").exists());
        assertTrue(Files.readString(new File(data, "data/data.yml").toPath()).contains("FrozenPlayers: []"));
        assertEquals(2, Utils.getVaultState());
        assertTrue(server.getWorld("AuthenticationWorld") != null);
        // Stopping before the edit lets the test see the disable message and makes the next start
        // read the edited file.
        server.stop();
        assertTrue(out().contains("Disabled ToolBox!"));

        // Lowering the rename cost from 100 to 7 and restarting checks that a changed value
        // survives a restart, and that the rewritten file still carries the comment line above it.
        Files.writeString(new File(data, "config.yml").toPath(), config.replace("cost: 100", "cost: 7"));
        server = new StandinServer(folder);
        server.load(new File("target/classes"));
        assertEquals(7, Utils.getConfig().getInt("Rename.cost"));
        assertTrue(Files.readString(new File(data, "config.yml").toPath()).contains("Price to rename an item, set to 0 for free renaming.\n  cost: 7\n"));
        assertTrue(server.getPluginCommand("heal") != null);
    }

    @Test
    void updateCheckReportsFailureOnStart() throws Exception {
        server.stop();
        // Clears the shutdown text so the next check only sees what the fresh start printed.
        out();
        server = new StandinServer(folder);
        server.load(new File("target/classes"));
        assertTrue(out().contains("Failed to check for plugin update!"));
    }

    @Test
    void updateNoticeGoesToOperatorsOnJoin() {
        // Steve became operator after his first join, so he is rejoined to get the notice, while
        // Alex, who is not an operator, must not get it.
        server.quit("Steve");
        server.join("Steve");
        server.quit("Alex");
        server.join("Alex");
        String text = out();
        assertTrue(text.contains("[to Steve] [ToolBox] Failed to check for plugin update!"));
        assertFalse(text.contains("[to Alex] [ToolBox] Failed"));
    }

    @Test
    void joinAndQuitMessagesComeFromConfig() {
        set("Connection.joinMsg", "&a%player% is here");
        server.join("Bob");
        server.quit("Bob");
        String text = out();
        assertTrue(text.contains("[broadcast] Bob is here\n"));
        assertTrue(text.contains("[broadcast] [-] Bob\n"));
    }

    @Test
    void maintenanceKicksJoinersWithoutBypass() {
        set("Connection.Maintenance", true);
        // The permission is granted before the join, so the maintenance check at join time already
        // sees it.
        server.perm("Carl", "tool.maintenancebypass");
        server.join("Bob");
        Player carl = server.join("Carl");
        String text = out();
        assertTrue(text.contains("[kick Bob] Maintenance\n\nThe Server is currently in Maintenance Mode"));
        assertNull(server.getPlayer("Bob"));
        assertTrue(text.contains("[title Carl] Maintenance / Maintenance is currently enabled!"));
        assertTrue(carl.isOnline());
    }

    @Test
    void motdComesFromConfigOnPing() {
        // The expected text is run through Utils.format so it carries the same colour codes as the
        // MOTD the server reports.
        assertEquals(Utils.format("&a&lServer name&r&b &8[&eVERSION&8]\n&cClick to join"), server.ping());
    }

    @Test
    void netherRoofRefusesSpawnsPlacingAndBreaking() {
        set("World.NoSpawnAboveBedrock", true);
        set("World.NoBlockPlacingAboveBedrock", true);
        set("World.NoBlockBreakingAboveBedrock", true);
        World nether = server.getWorld("world_nether");
        // Heights 129 and 130 count as above the bedrock roof and 120 does not, so the zombie
        // spawn at 120 goes through.
        assertFalse(server.spawn(EntityType.ZOMBIE, new Location(nether, 0, 130, 0)));
        assertTrue(server.spawn(EntityType.ZOMBIE, new Location(nether, 0, 120, 0)));
        assertFalse(server.place(steve, Material.STONE, new Location(nether, 0, 130, 0)));
        assertEquals(Material.AIR, nether.getBlockAt(new Location(nether, 0, 130, 0)).getType());
        nether.getBlockAt(new Location(nether, 0, 129, 0)).setType(Material.STONE);
        assertFalse(server.breakBlock(steve, new Location(nether, 0, 129, 0)));
        assertEquals(Material.STONE, nether.getBlockAt(new Location(nether, 0, 129, 0)).getType());
        assertTrue(out().contains("[to Steve] You can't break blocks here!"));
    }

    @Test
    void creeperAndEndermanProtectionCancels() {
        Location at = new Location(server.getWorld("world"), 0, 64, 0);
        // Before the flags are set both events go through, which shows that the later refusals
        // come from the two settings.
        assertTrue(server.explode(EntityType.CREEPER, at));
        assertTrue(server.pickup(EntityType.ENDERMAN, at));
        set("World.NoCreeperDamage", true);
        set("World.NoEndermanBlockPickup", true);
        assertFalse(server.explode(EntityType.CREEPER, at));
        assertFalse(server.pickup(EntityType.ENDERMAN, at));
    }

    @Test
    void endermitesNeverSpawn() {
        Location at = new Location(server.getWorld("world"), 0, 64, 0);
        // No setting is changed here, because the default config already has DisableEndermite set
        // to true.
        assertFalse(server.spawn(EntityType.ENDERMITE, at));
        assertTrue(server.spawn(EntityType.ZOMBIE, at));
    }

    @Test
    void hardcoreDeathMakesSpectatorAndBans() {
        set("Player.Hardcore.Enabled", true);
        set("Player.Hardcore.BanOnDeath", true);
        server.die(alex);
        assertEquals(GameMode.SPECTATOR, alex.getGameMode());
        assertFalse(alex.isOnline());
        assertTrue(out().contains("[kick Alex] You have died!"));
        // The refusal text keeps its raw "&c", while the kick text shows none.
        assertNull(server.join("Alex"));
        assertTrue(out().contains("[refused Alex] &cYou have died!"));
    }

    @Test
    void stonecutterDamagesAfterFirst500Ticks() {
        World world = server.getWorld("world");
        world.getBlockAt(new Location(world, 0, 64, 0)).setType(Material.STONECUTTER);
        // Health stays at 20 through tick 499 and is 14 by tick 505, a loss of 6, for Alex as well
        // as Steve.
        server.tick(499);
        assertEquals(20, steve.getHealth());
        server.tick(6);
        assertEquals(14, steve.getHealth());
        assertEquals(14, alex.getHealth());
    }

    @Test
    void authenticationRegistersThenAsksForPassword() throws Exception {
        set("Authentication.Enabled", true);
        Player bob = server.join("Bob");
        assertEquals("AuthenticationWorld", bob.getWorld().getName());
        assertEquals(GameMode.SPECTATOR, bob.getGameMode());
        // The registration line "secret1 secret1" is cancelled as chat, and the stored data must
        // not hold the password as plain text.
        assertFalse(server.chat(bob, "secret1 secret1"));
        assertEquals("world", bob.getWorld().getName());
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
        assertFalse(Files.readString(new File(folder, "plugins/ToolBox/AuthenticationData.yml").toPath()).contains("secret1"));
        server.quit("Bob");
        // The first rejoin after registering is followed by a second one, and the password prompt
        // is expected in the text from both joins.
        server.join("Bob");
        server.quit("Bob");
        bob = server.join("Bob");
        assertTrue(out().contains("[to Bob] Please enter your password to continue."));
        server.chat(bob, "secret1");
        assertEquals("world", bob.getWorld().getName());
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
        assertTrue(out().contains("[to Bob] Successfully logged in, redirecting..."));
    }
}
