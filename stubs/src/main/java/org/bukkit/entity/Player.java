// Stand-in of Paper 1.20's org.bukkit.entity.Player: an online player's state; what it is sent prints on the console.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import standin.StandinServer;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {

    private final String name;
    private final UUID uuid;
    private final Set<String> permissions;
    private final long lastLogin = System.currentTimeMillis();
    private final List<PotionEffect> effects = new ArrayList<>();
    private final Map<String, Material> blockChanges = new LinkedHashMap<>();
    private final AttributeInstance maxHealth = new AttributeInstance(20);
    private boolean op;
    private boolean online = true;
    private double health = 20;
    private int foodLevel = 20;
    private boolean allowFlight;

    public Player(String name, Location location, Set<String> permissions, boolean op) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.permissions = permissions;
        this.op = op;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public void sendMessage(String message) {
        StandinServer.print("to " + name, message);
    }

    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean isOnline() {
        return online;
    }

    public void kickPlayer(String reason) {
        online = false;
        StandinServer.print("kick " + name, reason);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        StandinServer.print("title " + name, title + " / " + subtitle);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        StandinServer.print("sound", sound.name());
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth.getValue()) {
            throw new IllegalArgumentException("Health value (" + health + ") must be between 0 and " + maxHealth.getValue());
        }
        this.health = health;
    }

    // Only the maximum health is modelled.
    public AttributeInstance getAttribute(Attribute attribute) {
        return maxHealth;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.removeIf(effect -> effect.getType() == type);
    }

    public String getClientBrandName() {
        return "vanilla";
    }

    // A new player is at level 0.
    public int getLevel() {
        return 0;
    }

    public float getExp() {
        return 0;
    }

    public InetSocketAddress getAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
    }

    public Block getTargetBlockExact(int maxDistance) {
        Location eye = getLocation();
        double yaw = Math.toRadians(eye.getYaw());
        double pitch = Math.toRadians(eye.getPitch());
        for (double d = 0; d <= maxDistance; d += 0.05) {
            Block block = getWorld().getBlockAt(new Location(getWorld(), eye.getX() - Math.sin(yaw) * Math.cos(pitch) * d,
                    eye.getY() + 1.62 - Math.sin(pitch) * d, eye.getZ() + Math.cos(yaw) * Math.cos(pitch) * d));
            if (block.getType() != Material.AIR) {
                return block;
            }
        }
        return null;
    }

    public void sendBlockChange(Location location, Material material, byte data) {
        blockChanges.put(location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ(), material);
    }

    public Map<String, Material> getBlockChanges() {
        return blockChanges;
    }
}
