// Stand-in of Paper 1.20's org.bukkit.generator.ChunkGenerator: stand-in worlds hold only the blocks set in them.
package org.bukkit.generator;

public abstract class ChunkGenerator {
}
