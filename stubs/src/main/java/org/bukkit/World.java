// Stand-in of Paper 1.20's org.bukkit.World: a named world that holds the blocks set in it.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import standin.StandinServer;

public class World {

    public enum Environment {
        NORMAL, NETHER
    }

    private final String name;
    private final Environment environment;
    private final Map<String, Material> blocks = new HashMap<>();

    public World(String name, Environment environment) {
        this.name = name;
        this.environment = environment;
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Block getBlockAt(Location location) {
        return new Block(new Location(this, location.getBlockX(), location.getBlockY(), location.getBlockZ()), blocks);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        StandinServer.print("sound", sound.name());
    }
}
