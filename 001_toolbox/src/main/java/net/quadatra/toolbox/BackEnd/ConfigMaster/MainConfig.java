package net.quadatra.toolbox.BackEnd.ConfigMaster;

import net.quadatra.toolbox.Utilities.CMFile;
import net.quadatra.toolbox.Utilities.Utils;

/**
 * Default entries for the main config file. The constructor loads right away, so a new instance is
 * ready to read.
 */
public class MainConfig extends CMFile {

    public MainConfig() {
        super(Utils.getPlugin(), Utils.getPlugin().getDataFolder(), "config");
        load();
    }

    @Override
    public void loadDefaults() {
        // Section names are only labels. The keys that follow keep their own paths; for example,
        // Rename.cost sits under Commands.
        addSection("Plugin Settings");
        // Read by ToolBox.onEnable to decide whether the update check runs.
        addDefault("Plugin.UpdateChecker", true , "Check for updates on plugin enable.");
        addDefault("Plugin.UpdateCheckerNotify", true , "Notify players with the 'tool.update' permission or OPd players.");
        addDefault("Plugin.AutoUpdate", true , "Automatically download and install updates..");

        // Commands
        addSection("Commands");
        addDefault("Rename.cost", 100 , "Requires Vault - tool.rename - Price to rename an item, set to 0 for free renaming.");
        // The only default here without a description. Its & codes set the colours of the listed
        // names.
        addDefault("Plugins.fakePlugins", "Plugins (3): &aNot&r, &ayour&r, &aBusiness");
        addDefault("Spawn.maxDistance", 10, "Max distance the target block is away from the player.");

        // Motd
        addSection("Motd");
        addDefault("Motd.enabled", true , "If this plugin should override the motd set in server.properties");
        addDefault("Motd.line1", "&a&lServer name&r&b &8[&eVERSION&8]" , "Line 1 of the Motd");
        addDefault("Motd.line2", "&cClick to join" , "Line 2 of the Motd");

        // Connection
        addSection("Connection");
        addDefault("Connection.enableJoin", true , "Should we send a message when a player joins the server?");
        addDefault("Connection.joinMsg", "&0[&a+&0]&8 %player%" , "Message to broadcast when a player joins the server");
        addDefault("Connection.enableQuit", true , "Should we send a message when a player leave the server?");
        addDefault("Connection.quitMsg", "&0[&4-&0]&8 %player%" , "Message to broadcast when a player leaves the server.");
        addDefault("Connection.Maintenance", false, "If Maintenance is enabled, players can't join if they don't have the tool.maintenancebypass");
        
        // World Settings
        addSection("World Settings");
        addDefault("World.NoSpawnAboveBedrock", false,"Disable mob spawning above y=128 in the nether.");
        addDefault("World.NoBlockPlacingAboveBedrock", false,"Disable block placing above y=128 in the nether.");
        addDefault("World.NoBlockBreakingAboveBedrock", false,"Disable block breaking above y=128 in the nether.");
        addDefault("World.NoBlockBreakingAboveBedrockDestroy", false,"Destroy blocks, which are trying to be broken above y=128 in the nether.");
        addDefault("World.NoCreeperDamage",false,"Prevent block damage from creepers");
        addDefault("World.NoEndermanBlockPickup",false,"Prevent enderman from picking up blocks");
        addDefault("World.Stonecutter.Enabled", true, "If the player is standing on a stonecutter, should he be delt damage? If false, ignore this section.");
        // Example: 4 deals two hearts of damage.
        addDefault("World.Stonecutter.Dmg", 1, "Damage in Health points - 1 Hart = 2 Health points - Armor will not work!");
        addDefault("World.NetheriteFireRes", true, "Disable damage from fire and lava if wearing a full set of Netherite Armor.");
        addDefault("World.DisableEndermite", true, "Disable Endermite spawning");

        // Player Settings
        addSection("Player Settings");
        addDefault("Player.Hardcore.Enabled", false, "If set to false, ignore this section");
        addDefault("Player.Hardcore.BanOnDeath", false, "Ban a player permanently if they die.");
        addDefault("Player.Hardcore.Spectator", true, "Set the players gamemode to spectator if they die.");

        // Authentication
        addSection("Authentication");
        // The \n splits this description over two lines.
        addDefault("Authentication.Enabled", false, "Enable or disable the authentication system\nIf set to false, ignore this section");
        addDefault("Authentication.PasswordMinLength", 6, "The Minimum length the passwords can have.\nSet to 0 to disable");
    }
}
