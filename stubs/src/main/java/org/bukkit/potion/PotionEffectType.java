// Stand-in of Paper 1.20's org.bukkit.potion.PotionEffectType.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED
}
