// Stand-in of Paper 1.20's org.bukkit.block.Block: one position of a world's block map.
package org.bukkit.block;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

    private final Location location;
    private final Map<String, Material> blocks;
    private final String key;

    public Block(Location location, Map<String, Material> blocks) {
        this.location = location;
        this.blocks = blocks;
        this.key = location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ();
    }

    public Location getLocation() {
        return location;
    }

    public Material getType() {
        return blocks.getOrDefault(key, Material.AIR);
    }

    public void setType(Material type) {
        blocks.put(key, type);
    }
}
