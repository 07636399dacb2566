package net.quadatra.toolbox.Utilities;

import org.bukkit.generator.ChunkGenerator;

/**
 * Generates an empty world: none of the generation steps is turned on, so every chunk stays air.
 */
public class VoidWorldGenerator extends ChunkGenerator {
}
