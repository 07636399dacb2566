/*
 * Holds the plugin's shared static state and helpers. onEnable, called once with the plugin,
 * stores it, loads the configuration files, attaches an executor to each command name, registers
 * the listeners and looks up an economy; afterwards the getters return what it stored. The message
 * helpers build on one another: format turns & codes into colour codes, prefix adds the ToolBox
 * tag, error adds red, and noPerms, notOnline, syntax and executor take their text from the
 * messages file.
 */
package net.quadatra.toolbox.Utilities;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;
import net.quadatra.toolbox.ToolBox;
import net.quadatra.toolbox.BackEnd.ConfigMaster.AuthenticationConfig;
import net.quadatra.toolbox.BackEnd.ConfigMaster.DataConfig;
import net.quadatra.toolbox.BackEnd.ConfigMaster.HomesConfig;
import net.quadatra.toolbox.BackEnd.ConfigMaster.MainConfig;
import net.quadatra.toolbox.BackEnd.ConfigMaster.MessagesConfig;
import net.quadatra.toolbox.BackEnd.MenuSystem.MenuListener;
import net.quadatra.toolbox.BackEnd.MenuSystem.PlayerMenuUtility;
import net.quadatra.toolbox.Commands.ChatClear;
import net.quadatra.toolbox.Commands.Disposal;
import net.quadatra.toolbox.Commands.Enderchest;
import net.quadatra.toolbox.Commands.FeedCmd;
import net.quadatra.toolbox.Commands.FlyCmd;
import net.quadatra.toolbox.Commands.Freeze;
import net.quadatra.toolbox.Commands.HealCmd;
import net.quadatra.toolbox.Commands.MsgRaw;
import net.quadatra.toolbox.Commands.PlayerInfo;
import net.quadatra.toolbox.Commands.PluginManager;
import net.quadatra.toolbox.Commands.Plugins;
import net.quadatra.toolbox.Commands.Rename;
import net.quadatra.toolbox.Commands.SeeThrough;
import net.quadatra.toolbox.Commands.Gamemode.Gamemode_Main;
import net.quadatra.toolbox.Commands.Gizmo.Gizmo_Cmd;
import net.quadatra.toolbox.Commands.Gizmo.Gizmo_Listener;
import net.quadatra.toolbox.Commands.Home.Home_Main;
import net.quadatra.toolbox.Commands.ToolBoxCommand.ToolBox_Main;
import net.quadatra.toolbox.Commands.Workspaces.Anvil;
import net.quadatra.toolbox.Commands.Workspaces.Craft;
import net.quadatra.toolbox.Commands.Workspaces.GrindStone;
import net.quadatra.toolbox.Commands.Workspaces.Loom;
import net.quadatra.toolbox.Commands.Workspaces.SmithingTable;
import net.quadatra.toolbox.Commands.Workspaces.StoneCutter;
import net.quadatra.toolbox.Events.AuthenticationHandlerEvent;
import net.quadatra.toolbox.Events.BedrockLimit_Event;
import net.quadatra.toolbox.Events.BlockProtect_Event;
import net.quadatra.toolbox.Events.ConnectionEvent;
import net.quadatra.toolbox.Events.Freeze_Event;
import net.quadatra.toolbox.Events.Hardcore_Event;
import net.quadatra.toolbox.Events.MOTD_Event;
import net.quadatra.toolbox.Events.NoEndermite_Event;
import net.quadatra.toolbox.Events.StoneCutterDmgSystem;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Shared access to the plugin, its configurations, the economy, and the message helpers.
 */
public class Utils {

    private static ToolBox plugin;
    private static MainConfig mainConfig;
    private static MessagesConfig messagesConfig;
    private static Economy economy;
    /**
     * One PlayerMenuUtility per Player object, created on first request and then reused for every
     * menu opened for that player.
     */
    private static final HashMap<Player, PlayerMenuUtility> playerMenuUtilityMap = new HashMap<>();

    /**
     * Loads the files, joins the commands and listeners, starts the stonecutter timer and hooks the
     * economy.
     */
    public static void onEnable(ToolBox toolBox) {
        // Stored first, because MainConfig and HomesConfig read the plugin's data folder through
        // getPlugin().
        plugin = toolBox;
        mainConfig = new MainConfig();
        messagesConfig = new MessagesConfig();
        HomesConfig.setup();
        AuthenticationConfig.setup();
        new DataConfig();

        // Each name has to be declared by the plugin, since getCommand returns null for a command
        // it does not know.
        setExecutor("gamemode", new Gamemode_Main());
        setExecutor("home", new Home_Main());
        setExecutor("cmdbox", new ToolBox_Main());
        setExecutor("chatclear", new ChatClear());
        setExecutor("disposal", new Disposal());
        setExecutor("ec", new Enderchest());
        setExecutor("freeze", new Freeze());
        setExecutor("msgraw", new MsgRaw());
        setExecutor("playerinfo", new PlayerInfo());
        setExecutor("pm", new PluginManager());
        setExecutor("plugins", new Plugins());
        setExecutor("rename", new Rename());
        setExecutor("seethrough", new SeeThrough());
        setExecutor("gizmo", new Gizmo_Cmd());
        setExecutor("anvil", new Anvil());
        setExecutor("craft", new Craft());
        setExecutor("grindstone", new GrindStone());
        setExecutor("loom", new Loom());
        setExecutor("smithingtable", new SmithingTable());
        setExecutor("stonecutter", new StoneCutter());
        setExecutor("fly", new FlyCmd());
        setExecutor("feed", new FeedCmd());
        setExecutor("heal", new HealCmd());

        Listener[] listeners = {new ConnectionEvent(), new AuthenticationHandlerEvent(), new BedrockLimit_Event(),
                new BlockProtect_Event(), new Hardcore_Event(), new MOTD_Event(), new NoEndermite_Event(),
                new Gizmo_Listener(), new MenuListener(), new Freeze_Event()};
        // Each listener is registered with this plugin as its owner, so its handlers start
        // receiving events from here on.
        for (Listener listener : listeners) {
            plugin.getServer().getPluginManager().registerEvents(listener, plugin);
        }

        new StoneCutterDmgSystem(plugin);
        setupEconomy();
    }

    /**
     * A TabExecutor completes its own command too, as the server asks the executor when no tab
     * completer is set.
     */
    private static void setExecutor(String command, CommandExecutor executor) {
        plugin.getCommand(command).setExecutor(executor);
    }

    private static void setupEconomy() {
        // Reset first, so a later call that finds no provider leaves no stale economy behind.
        economy = null;
        // Without the Vault plugin the service lookup is skipped and economy stays null.
        if (plugin.getServer().getPluginManager().getPlugin("Vault") == null) {
            return;
        }
        RegisteredServiceProvider<Economy> rsp = plugin.getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp != null) {
            economy = rsp.getProvider();
        }
    }

    public static ToolBox getPlugin() {
        return plugin;
    }

    public static FileConfiguration getConfig() {
        return mainConfig.getConfig();
    }

    public static FileConfiguration getMsgConfig() {
        return messagesConfig.getConfig();
    }

    public static MainConfig getMainConfig() {
        return mainConfig;
    }

    public static MessagesConfig getMsgConfigRaw() {
        return messagesConfig;
    }

    public static Economy getEconomy() {
        return economy;
    }

    /**
     * 0 when Vault is missing, 1 when Vault serves no economy, 2 when the economy is hooked.
     */
    public static int getVaultState() {
        // With Vault installed but no economy provider registered, economy is null and Vault is
        // found, so the result is 1.
        if (economy != null) {
            return 2;
        }
        return plugin.getServer().getPluginManager().getPlugin("Vault") == null ? 0 : 1;
    }

    public static PlayerMenuUtility getPlayerMenuUtility(Player player) {
        // computeIfAbsent calls the PlayerMenuUtility constructor with the player only when no
        // entry exists yet.
        return playerMenuUtilityMap.computeIfAbsent(player, PlayerMenuUtility::new);
    }

    public static String format(String message) {
        // Each & followed by a digit, a-f, k-o or r (either case) becomes the section sign with
        // that character, so "&aHi" becomes "§aHi" while "&z" stays as it is.
        return message.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

    public static String prefix(String message) {
        // &8[&bToolBox&8] is the tag, and &r resets formatting so the message starts plain;
        // prefix("Done") yields the tag, a space and "Done".
        return format("&8[&bToolBox&8] &r" + message);
    }

    /**
     * The message in red, with the plugin's prefix when prefixed is true.
     */
    public static String error(String message, boolean prefixed) {
        // &c comes before the text, so codes inside the message still override the red.
        return prefixed ? prefix("&c" + message) : format("&c" + message);
    }

    public static String noPerms() {
        // NoPerms and NotOnline are keys in the messages file, shown red with the tag.
        return error(getMsgConfig().getString("NoPerms"), true);
    }

    public static String notOnline() {
        return error(getMsgConfig().getString("NotOnline"), true);
    }

    public static void syntax(CommandSender sender, String usage) {
        // The usage is appended straight after the configured text with nothing between them.
        sender.sendMessage(error(getMsgConfig().getString("InvalidSyntax") + usage, true));
    }

    public static void executor(CommandSender sender, Executor executor) {
        sender.sendMessage(error(getMsgConfig().getString(executor.getMessageKey()), true));
    }

    public static void privateMessage(Player sender, Player receiver, String message) {
        // Both lines run through format, so & codes inside message become colours too; the
        // receiver sees the sender's name and the sender sees the receiver's.
        receiver.sendMessage(format("&e" + sender.getName() + " &6-> &eyou&8: &r" + message));
        sender.sendMessage(format("&eyou &6-> &e" + receiver.getName() + "&8: &r" + message));
    }

    /**
     * The body behind the URL, without surrounding white space.
     */
    public static String getStringFromURL(String url) throws IOException {
        // The stream is closed when the block ends, whether reading succeeds or throws; the whole
        // body is read, decoded as UTF-8, and any IOException reaches the caller.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }
}
