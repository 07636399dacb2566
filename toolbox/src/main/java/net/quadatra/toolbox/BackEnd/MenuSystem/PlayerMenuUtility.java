package net.quadatra.toolbox.BackEnd.MenuSystem;

import org.bukkit.entity.Player;

/**
 * Holds the player that a menu is opened for.
 */
public class PlayerMenuUtility {

    private final Player owner;

    public PlayerMenuUtility(Player owner) {
        this.owner = owner;
    }

    public Player getOwner() {
        return owner;
    }
}
