// Stand-in of a Paper server: loads plugins by their plugin.yml, fires the events of the console lines, and offers the same operations to tests.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.kyori.adventure.text.TextComponent;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandinServer extends Server {

    private final File pluginsFolder;
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final MemoryEconomy economy = new MemoryEconomy();
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private final Map<String, Player> left = new HashMap<>();

    public StandinServer(File folder) {
        pluginsFolder = new File(folder, "plugins");
        Bukkit.setServer(this);
        worlds.add(new World("world", World.Environment.NORMAL));
        worlds.add(new World("world_nether", World.Environment.NETHER));
        String vault = "name: Vault\nversion: 1.7.3\ndescription: Stand-in economy API\n";
        enable(new JavaPlugin() {
        }, new PluginDescriptionFile(new ByteArrayInputStream(vault.getBytes(StandardCharsets.UTF_8))));
        getServicesManager().register(Economy.class, economy);
    }

    public static void main(String[] args) throws Exception {
        StandinServer server = new StandinServer(new File("."));
        for (String jar : args) {
            server.load(new File(jar));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.equals("stop")) {
            try {
                server.console(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    public static void print(String tag, String text) {
        System.out.println("[" + tag + "] " + strip(text));
    }

    private static String strip(String text) {
        return text.replaceAll("\u00a7.", "");
    }

    /**
     * Loads a plugin from a jar or a classes folder by its plugin.yml, then enables it.
     */
    public Plugin load(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        for (String command : description.getCommands().keySet()) {
            commands.put(command, new PluginCommand());
        }
        // Each plugin is enabled as soon as it loads, in argument order, with no onLoad call and
        // no ordering by depend or softdepend as Paper does.
        enable(plugin, description);
        return plugin;
    }

    private void enable(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        getPluginManager().addPlugin(plugin);
        getPluginManager().enablePlugin(plugin);
    }

    public void stop() {
        List<Plugin> plugins = Arrays.asList(getPluginManager().getPlugins());
        Collections.reverse(plugins);
        plugins.forEach(getPluginManager()::disablePlugin);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    private boolean call(Event event) {
        getPluginManager().callEvent(event);
        return !(event instanceof Cancellable cancellable && cancellable.isCancelled());
    }

    private void broadcast(String message) {
        if (message != null) {
            print("broadcast", message);
        }
    }

    public Player join(String name) {
        // Bans are checked directly and no login events fire, whereas Paper fires PlayerLoginEvent
        // before the join.
        String reason = getBanList(BanList.Type.NAME).getReason(name);
        if (reason != null) {
            print("refused " + name, reason);
            return null;
        }
        // A player who joins again comes back where they quit, in the same game mode.
        Player before = left.remove(name);
        // A first-time player starts at 0, 64, 0 in world, not at the world's spawn as on Paper.
        Player player = new Player(name, before != null ? before.getLocation() : new Location(getWorld("world"), 0, 64, 0),
                permissions.computeIfAbsent(name, key -> new HashSet<>()), ops.contains(name));
        if (before != null) {
            player.setGameMode(before.getGameMode());
        }
        players.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
        call(event);
        if (player.isOnline()) {
            broadcast(event.getJoinMessage());
        }
        return player;
    }

    public void quit(String name) {
        if (getPlayer(name) == null) {
            print("quit " + name, "not online");
            return;
        }
        PlayerQuitEvent event = new PlayerQuitEvent(getPlayer(name), "\u00a7e" + name + " left the game");
        call(event);
        left.put(name, players.remove(event.getPlayer().getName()));
        broadcast(event.getQuitMessage());
    }

    public void op(String name) {
        ops.add(name);
        if (getPlayer(name) != null) {
            getPlayer(name).setOp(true);
        }
    }

    public void perm(String name, String node) {
        permissions.computeIfAbsent(name, key -> new HashSet<>()).add(node);
    }

    public void command(CommandSender sender, String line) {
        // No PlayerCommandPreprocessEvent fires here, unlike Paper.
        String[] words = line.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public List<String> tab(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = getPluginCommand(words[0]);
        // With only the command name typed, nothing is suggested, where Paper would offer command
        // names.
        if (command == null || words.length == 1) {
            return List.of();
        }
        return command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public boolean chat(Player player, String message) {
        // Both chat events fire in turn on the calling thread, the second inheriting the first's
        // cancel state; Paper fires the async one off the main thread.
        AsyncPlayerChatEvent async = new AsyncPlayerChatEvent(player, message);
        call(async);
        PlayerChatEvent chat = new PlayerChatEvent(player, message);
        chat.setCancelled(async.isCancelled());
        if (call(chat)) {
            broadcast("<" + player.getName() + "> " + message);
            return true;
        }
        return false;
    }

    public boolean click(Player player, int slot) {
        return call(new InventoryClickEvent(player.getOpenInventory(), slot));
    }

    public boolean move(Player player, Location to) {
        if (call(new PlayerMoveEvent(player, to))) {
            player.teleport(to);
            return true;
        }
        return false;
    }

    public void die(Player player) {
        // Only the event fires; no drops or respawn follow, unlike Paper.
        call(new PlayerDeathEvent(player));
    }

    public String ping() {
        ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
        call(event);
        return event.getMotd();
    }

    private Entity entity(EntityType type, Location location) {
        return switch (type) {
            case CREEPER -> new Creeper(location);
            case ENDERMAN -> new Enderman(location);
            default -> new Entity(type, location);
        };
    }

    public boolean spawn(EntityType type, Location location) {
        return call(new EntitySpawnEvent(entity(type, location)));
    }

    public boolean explode(EntityType type, Location location) {
        // No blocks are destroyed whether or not the event is cancelled, unlike Paper.
        return call(new EntityExplodeEvent(entity(type, location)));
    }

    public boolean pickup(EntityType type, Location location) {
        // The block itself is never changed, even when the event is allowed, unlike Paper.
        return call(new EntityChangeBlockEvent(entity(type, location)));
    }

    public boolean place(Player player, Material material, Location location) {
        Block block = location.getWorld().getBlockAt(location);
        Material before = block.getType();
        block.setType(material);
        if (call(new BlockPlaceEvent(block, player))) {
            return true;
        }
        block.setType(before);
        return false;
    }

    public boolean breakBlock(Player player, Location location) {
        Block block = location.getWorld().getBlockAt(location);
        if (call(new BlockBreakEvent(block, player))) {
            // The block turns to air with no item drops, unlike Paper.
            block.setType(Material.AIR);
            return true;
        }
        return false;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            getScheduler().tick();
        }
    }

    public Economy getEconomy() {
        return economy;
    }

    public String info(String name) {
        String banned = "banned " + (getBanList(BanList.Type.NAME).getReason(name) != null);
        Player player = getPlayer(name);
        if (player == null) {
            return name + ": offline, " + banned;
        }
        ItemStack hand = player.getInventory().getItemInMainHand();
        String handName = hand.getItemMeta().displayName() instanceof TextComponent text ? " \"" + text.content() + "\"" : "";
        InventoryView view = player.getOpenInventory();
        String open = view == null ? "none" : view.getType() + " \"" + view.getTitle() + "\" " + view.getTopInventory().getSize();
        return name + ": " + player.getLocation() + ", " + player.getGameMode() + ", health " + player.getHealth()
                + ", food " + player.getFoodLevel() + ", flight " + player.getAllowFlight() + "\n  hand: " + hand.getType() + handName
                + "\n  open: " + open + "\n  block changes: " + player.getBlockChanges()
                + "\n  balance " + economy.getBalance(player) + ", " + banned;
    }

    private Location location(String[] words, int index, World world) {
        if (world == null) {
            world = getWorld(words[index++]);
        }
        return new Location(world, Double.parseDouble(words[index]), Double.parseDouble(words[index + 1]), Double.parseDouble(words[index + 2]),
                words.length > index + 4 ? Float.parseFloat(words[index + 3]) : 0, words.length > index + 4 ? Float.parseFloat(words[index + 4]) : 0);
    }

    private static String outcome(boolean allowed, String done) {
        return allowed ? done : "cancelled";
    }

    public void console(String line) {
        String[] words = line.split(" ");
        Player player = words.length > 1 ? getPlayer(words[1]) : null;
        String rest = words.length > 2 ? line.substring(line.indexOf(' ', line.indexOf(' ') + 1) + 1) : "";
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "quit" -> quit(words[1]);
            case "op" -> op(words[1]);
            case "perm" -> perm(words[1], words[2]);
            case "as" -> {
                if (rest.startsWith("/")) {
                    command(player, rest.substring(1));
                } else {
                    chat(player, rest);
                }
            }
            case "tab" -> System.out.println(String.join(", ",
                    tab(words[1].equals("console") ? console : player, rest.substring(1))));
            case "click" -> System.out.println(outcome(click(player, Integer.parseInt(words[2])), "clicked"));
            case "info" -> System.out.println(strip(info(words[1])));
            case "tp" -> System.out.println(outcome(move(player, location(words, 2, null)), "moved"));
            case "setblock" -> {
                Location location = location(words, 1, null);
                location.getWorld().getBlockAt(location).setType(Material.valueOf(words[5]));
            }
            case "give" -> player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2])));
            case "money" -> economy.depositPlayer(player, Double.parseDouble(words[2]));
            case "die" -> die(player);
            case "ping" -> print("motd", ping());
            case "spawn" -> System.out.println(outcome(spawn(EntityType.valueOf(words[1]), location(words, 2, null)), "spawned"));
            case "explode" -> System.out.println(outcome(explode(EntityType.valueOf(words[1]), location(words, 2, null)), "exploded"));
            case "pickup" -> System.out.println(outcome(pickup(EntityType.valueOf(words[1]), location(words, 2, null)), "picked up"));
            case "place", "break" -> {
                boolean place = words[0].equals("place");
                Location location = location(words, place ? 3 : 2, player.getWorld());
                boolean allowed = place ? place(player, Material.valueOf(words[2]), location) : breakBlock(player, location);
                System.out.println(outcome(allowed, place ? "placed" : "broken") + ", block after: "
                        + location.getWorld().getBlockAt(location).getType());
            }
            case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            default -> {
                if (line.startsWith("/")) {
                    command(console, line.substring(1));
                } else if (!line.isBlank()) {
                    System.out.println("Unknown console line: " + line);
                }
            }
        }
    }
}
