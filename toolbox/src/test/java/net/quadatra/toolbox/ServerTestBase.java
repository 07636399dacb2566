package net.quadatra.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import net.quadatra.toolbox.Utilities.Utils;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import standin.StandinServer;

/**
 * Starts the stand-in server in a fresh folder, enables ToolBox from its plugin.yml, and joins Steve
 * (an operator) and Alex. Everything the server prints is captured for out().
 */
abstract class ServerTestBase {

    @TempDir
    File folder;
    StandinServer server;
    ToolBox plugin;
    Player steve;
    Player alex;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private PrintStream console;

    @BeforeEach
    void startServer() throws Exception {
        console = System.out;
        System.setOut(new PrintStream(output, true));
        server = new StandinServer(folder);
        plugin = (ToolBox) server.load(new File("target/classes"));
        steve = server.join("Steve");
        alex = server.join("Alex");
        server.op("Steve");
        out();
    }

    @AfterEach
    void stopServer() {
        server.stop();
        System.setOut(console);
    }

    /** What the server printed since the last call. */
    String out() {
        String text = output.toString();
        output.reset();
        return text;
    }

    void as(Player player, String command) {
        server.command(player, command);
    }

    void set(String path, Object value) {
        Utils.getConfig().set(path, value);
    }
}
