// Stand-in of Paper 1.20's org.bukkit.Material: the materials that ToolBox and the console lines name.
package org.bukkit;

public enum Material {
    AIR, STONE, GLASS, STONECUTTER, DIAMOND_SWORD, IRON_INGOT, GOLD_INGOT, ARROW, PAPER, BARRIER, GRAY_STAINED_GLASS_PANE
}
