// Stand-in of Paper 1.20's org.bukkit.event.Cancellable.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
