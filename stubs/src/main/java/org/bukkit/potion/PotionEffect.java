// Stand-in of Paper 1.20's org.bukkit.potion.PotionEffect.
package org.bukkit.potion;

public class PotionEffect {

    private final PotionEffectType type;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        // Duration and amplifier are dropped.
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }
}
