/*
 * Declares the plugin's main settings file: a CMFile tied to the plugin's data folder under the
 * name config. Its loadDefaults registers the default keys, values and description texts, grouped
 * under addSection headings. The constructor hands the plugin and folder to the superclass before
 * it calls load. Other code reads the keys back by the same dotted names, as HealCmd does with
 * Heal.RemoveEffects through Utils.getConfig().
 */
package net.quadatra.toolbox.BackEnd.ConfigMaster;

import java.util.ArrayList;

import net.quadatra.toolbox.Utilities.CMFile;
import net.quadatra.toolbox.Utilities.Utils;

/**
 * Adds no fields of its own; its behavior is the constructor and the loadDefaults override.
 */
public class MainConfig extends CMFile {

    public MainConfig() {
        // Utils.getPlugin() is called twice, once for the owner and once for its data folder, so
        // the plugin instance must already be available when this constructor runs.
        super(Utils.getPlugin(), Utils.getPlugin().getDataFolder(), "config");
        // load runs only after super has returned, so the owner, folder and name passed above are
        // already set when it is called.
        load();
    }

    /**
     * Overrides the CMFile hook. Each addDefault gives a dotted key, a default value and a
     * description. The value's type should match the getter callers use, as HealCmd does with
     * getBoolean on Heal.RemoveEffects.
     */
    @Override
    public void loadDefaults() {


        // Sections are added in call order, each just before the group of defaults that follows
        // it.
        addSection("Plugin Settings");
        addDefault("Plugin.UpdateChecker", true, "Check for updates on plugin enable.");
        addDefault("Plugin.UpdateCheckerNotify", true, "Notify players with the 'tool.update' permission or OPd players.");
        addDefault("Plugin.AutoUpdate", true, "Automatically download and install updates..");

        addSection("Commands");
        addDefault("Rename.cost", 100, "Requires Vault - tool.rename - Price to rename an item, set to 0 for free renaming.");

        // This is the only default in this method with no description argument, and it sits after
        // the Commands heading even though its key prefix is Plugins.
        addDefault("Plugins.fakePlugins", "Plugins (3): &aNot&r, &ayour&r, &aBusiness");

        // Spawn.maxDistance and Heal.RemoveEffects are also registered after the Commands heading,
        // each with its own key prefix.
        addDefault("Spawn.maxDistance", 10, "Max distance the target block is away from the player.");
        addDefault("Heal.RemoveEffects", true, "Remove Effects from player when healed");

        addSection("Motd");
        addDefault("Motd.enabled", true, "If this plugin should override the motd set in server.properties");
        addDefault("Motd.line1", "&a&lServer name&r&b &8[&eVERSION&8]", "Line 1 of the Motd");
        addDefault("Motd.line2", "&cClick to join", "Line 2 of the Motd");


        addSection("Connection");
        addDefault("Connection.enableJoin", true, "Should we send a message when a player joins the server?");
        addDefault("Connection.joinMsg", "&0[&a+&0]&8 %player%", "Message to broadcast when a player joins the server");
        addDefault("Connection.enableQuit", true, "Should we send a message when a player leave the server?");
        addDefault("Connection.quitMsg", "&0[&4-&0]&8 %player%", "Message to broadcast when a player leaves the server.");
        addDefault("Connection.Maintenance", false, "If Maintenance is enabled, players can't join if they don't have the tool.maintenancebypass");

        addSection("World Settings");
        addDefault("World.NoSpawnAboveBedrock", false, "Disable mob spawning above y=128 in the nether.");
        addDefault("World.NoBlockPlacingAboveBedrock", false, "Disable block placing above y=128 in the nether.");
        addDefault("World.NoBlockBreakingAboveBedrock", false, "Disable block breaking above y=128 in the nether.");
        addDefault("World.NoBlockBreakingAboveBedrockDestroy", false, "Destroy blocks, which are trying to be broken above y=128 in the nether.");
        addDefault("World.NoCreeperDamage", false, "Prevent block damage from creepers");
        addDefault("World.NoEndermanBlockPickup", false, "Prevent enderman from picking up blocks");
        addDefault("World.Stonecutter.Enabled", true, "If the player is standing on a stonecutter, should he be delt damage? If false, ignore this section.");
        // The value is an int in health points, so by the description's two-points-per-heart rule
        // the default of 1 is half a heart.
        addDefault("World.Stonecutter.Dmg", 1, "Damage in Health points - 1 Hart = 2 Health points - Armor will not work!");
        addDefault("World.NetheriteFireRes", true, "Disable damage from fire and lava if wearing a full set of Netherite Armor.");
        addDefault("World.DisableEndermite", true, "Disable Endermite spawning");

        // The default is a new empty ArrayList, so the key starts out as a list with no entries;
        // its description holds two lines split by \n.
        addDefault("World.DisabledMobs", new ArrayList<>(), "Disabled Mobs\nhttps://hub.spigotmc.org/javadocs/bukkit/org/bukkit/entity/EntityType.html");

        addSection("Player Settings");
        addDefault("Player.Hardcore.Enabled", false, "If set to false, ignore this section");
        addDefault("Player.Hardcore.BanOnDeath", false, "Ban a player permanently if they die.");
        addDefault("Player.Hardcore.Spectator", true, "Set the players gamemode to spectator if they die.");

        addSection("Authentication");
        addDefault("Authentication.Enabled", false, "Enable or disable the authentication system\nIf set to false, ignore this section");
        addDefault("Authentication.PasswordMinLength", 6, "The Minimum length the passwords can have.\nSet to 0 to disable");


    }

}
