// Stand-in of Paper 1.20's org.bukkit.event.Event: what the stand-in's plugin manager hands to listeners.
package org.bukkit.event;

public abstract class Event {
}
