// Stand-in of Paper 1.20's org.bukkit.event.Event: what the stand-in's plugin manager hands to listeners; it holds the flag of the Cancellable ones.
package org.bukkit.event;

public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
