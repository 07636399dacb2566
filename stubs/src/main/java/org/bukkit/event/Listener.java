// Stand-in of Paper 1.20's org.bukkit.event.Listener.
package org.bukkit.event;

public interface Listener {
}
