// Stand-in of Paper 1.20's org.bukkit.plugin.PluginManager: the plugins, which of them are enabled, and the event handlers of their listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private record Handler(Plugin plugin, Listener listener, Method method) {
    }

    private final List<Plugin> plugins = new ArrayList<>();
    private final Set<Plugin> enabled = new HashSet<>();
    private final List<Handler> handlers = new ArrayList<>();

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    public boolean isPluginEnabled(Plugin plugin) {
        return enabled.contains(plugin);
    }

    public void enablePlugin(Plugin plugin) {
        if (enabled.add(plugin)) {
            plugin.onEnable();
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (enabled.remove(plugin)) {
            plugin.onDisable();
            Bukkit.getScheduler().cancelTasks(plugin);
            handlers.removeIf(handler -> handler.plugin() == plugin);
        }
    }

    /**
     * Unlike Paper, there is no check that the plugin is enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods count, and any priority or ignoreCancelled setting is ignored, so
        // handlers run in registration order; Paper orders them by priority.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin().getName());
                    e.printStackTrace();
                }
            }
        }
    }
}
