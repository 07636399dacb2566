// Stand-in of Paper 1.20's org.bukkit.WorldCreator: names a world for the stand-in server to create.
package org.bukkit;

import org.bukkit.generator.ChunkGenerator;

public class WorldCreator {

    private final String name;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public WorldCreator generator(ChunkGenerator generator) {
        return this;
    }

    public World createWorld() {
        return Bukkit.getServer().createWorld(this);
    }
}
