package net.quadatra.toolbox;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.quadatra.toolbox.Utilities.Utils;
import net.quadatra.toolbox.Utilities.VoidWorldGenerator;

import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. On enable it runs the update check only when the config allows it, then makes
 * sure the authentication world exists.
 */
public final class ToolBox extends JavaPlugin {

    private static boolean isDevBuild = false;
    /**
     * Shared, mutable list that any class can read or change through this static field.
     */
    public static List<Player> frozenPlayers = new ArrayList<>();

    public void onEnable() {
        Utils.onEnable(this);
        if (Utils.getConfig().getBoolean("Plugin.UpdateChecker")) {
            updateChecker();
        }
        setupAuthWorld();
    }

    @Override
    public void onDisable() {
        System.out.println(Utils.prefix("&aDisabled ToolBox!"));
    }

    /**
     * All three remote values are fetched before any output, so one failed request shows only the
     * failure message.
     */
    public void updateChecker() {
        try {
            String onlineVersion = Utils.getStringFromURL("https://updates.example/raw/version");
            boolean updateCritical = Boolean.parseBoolean(Utils.getStringFromURL("https://updates.example/raw/critical"));
            String criticalChanges = Utils.getStringFromURL("https://updates.example/raw/changes");
            // updateState re-parses both versions on each call, and is called up to three times
            // here.
            if (updateState(onlineVersion) == 0) {
                System.out.println(Utils.prefix(""));
                System.out.println(Utils.prefix("&aYou are using the latest version of ToolBox!"));
                System.out.println(Utils.prefix(""));
            } else if (updateState(onlineVersion) == 1) {
                System.out.println(Utils.prefix(""));
                System.out.println(Utils.prefix("&cYou are using an outdated version of ToolBox!"));
                System.out.println(Utils.prefix(""));
                System.out.println(Utils.prefix("&cOnline Version: " + onlineVersion));
                System.out.println(Utils.prefix("&cLocal Version: " + getDescription().getVersion()));
                if (updateCritical) {
                    System.out.println(Utils.prefix("&4You should update ASAP as this update " + criticalChanges + "&4!"));
                }
                System.out.println(Utils.prefix(""));
            } else if (updateState(onlineVersion) == 2) {
                System.out.println(Utils.prefix(""));
                System.out.println(Utils.prefix("&aYou are using a dev build of ToolBox"));
                System.out.println(Utils.prefix(""));
                // This is the only place the flag is set, so it stays false when the check is off
                // or fails.
                isDevBuild = true;
            }

            // Independent of the version comparison, so an alpha tag is reported alongside any of
            // the three results.
            if (getDescription().getVersion().endsWith("-ALPHA")) {
                System.out.println(Utils.prefix(""));
                System.out.println(Utils.prefix("&aYou are using an alpha build of ToolBox"));
                System.out.println(Utils.prefix(""));
            }
        } catch (IOException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            System.out.println(Utils.prefix(""));
            System.out.println(Utils.prefix("&4Failed to check for plugin update!"));
            System.out.println(Utils.prefix(""));
        }
    }

    /**
     * Returns 0 when equal, 1 when the online version is newer and 2 when the local one is newer.
     * Major and minor must be numeric. Example: online "1.4" against local "1.3.2" gives 1 at the
     * minor step.
     */
    public int updateState(final String onlineVersion) {
        final int onlineMajor = Integer.parseInt(onlineVersion.split("\\.")[0]);
        final int onlineMinor = Integer.parseInt(onlineVersion.split("\\.")[1]);
        final int localMajor = Integer.parseInt(this.getDescription().getVersion().split("\\.")[0]);
        final int localMinor = Integer.parseInt(this.getDescription().getVersion().split("\\.")[1]);
        int onlineSubMinor;
        // Any failure here, such as a missing third part or a suffix like "0-ALPHA", counts as 0,
        // so "1.4" equals "1.4.0".
        try {
            onlineSubMinor = Integer.parseInt(onlineVersion.split("\\.")[2]);
        } catch (Exception e) {
            onlineSubMinor = 0;
        }
        int localSubMinor;
        try {
            localSubMinor = Integer.parseInt(this.getDescription().getVersion().split("\\.")[2]);
        } catch (Exception e) {
            localSubMinor = 0;
        }
        if (onlineMajor > localMajor) {
            return 1;
        }
        if (onlineMajor < localMajor) {
            return 2;
        }
        if (onlineMinor > localMinor) {
            return 1;
        }
        if (onlineMinor < localMinor) {
            return 2;
        }
        if (onlineSubMinor > localSubMinor) {
            return 1;
        }
        if (onlineSubMinor < localSubMinor) {
            return 2;
        }
        return 0;
    }

    public static boolean isDevBuild() {
        return isDevBuild;
    }

    private void setupAuthWorld() {
        // Only worlds the server has already loaded are checked. The name match ignores case.
        for (World w : getServer().getWorlds()) {
            if (w.getName().equalsIgnoreCase("AuthenticationWorld")) {
                System.out.println(Utils.prefix("&bAuthentication World Found!"));
                return;
            }
        }

        System.out.println(Utils.prefix("&eGenerating Authentication World..."));

        // An empty world built by VoidWorldGenerator, created only when no matching world was
        // found.
        WorldCreator wc = new WorldCreator("AuthenticationWorld");
        wc.generator(new VoidWorldGenerator());
        wc.createWorld();

        System.out.println(Utils.prefix("&aGenerated Authentication World!"));
    }

}
