/*
 * Subclasses call load() after construction: it reads the file, runs loadDefaults, whose
 * addSection and addDefault calls fill in missing keys and comments, then writes everything back.
 * The section field carries a label from addSection to the next addDefault only.
 */
package net.quadatra.toolbox.Utilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A YAML file, <folder>/<name>.yml, with defaults. Loading keeps every value that the file holds,
 * adds each default that it lacks, and writes the section labels and descriptions as comments.
 */
public abstract class CMFile {

    private final Plugin plugin;
    private final File file;
    private FileConfiguration config;
    private String section;

    public CMFile(Plugin plugin, File folder, String name) {
        this.plugin = plugin;
        this.file = new File(folder, name + ".yml");
    }

    public abstract void loadDefaults();

    public void load() {
        config = YamlConfiguration.loadConfiguration(file);
        // config must be loaded first, as every addDefault in loadDefaults reads and writes it.
        loadDefaults();
        try {
            config.save(file);
            System.out.println(Utils.prefix("&aWrote " + file.getName() + "!"));
        } catch (IOException e) {
            System.out.println(Utils.error("Failed to save " + file.getName() + " of " + plugin.getName() + ", Stacktrace: ", true));
            e.printStackTrace();
        }
    }

    public void reload() {
        load();
    }

    /**
     * The label is written as a comment above the top key of the next default.
     */
    public void addSection(String name) {
        section = name;
    }

    public void addDefault(String path, Object value) {
        addDefault(path, value, null);
    }

    public void addDefault(String path, Object value, String description) {
        // An existing value, even one the user changed, is kept; only absent paths get the
        // default.
        if (!config.isSet(path)) {
            config.set(path, value);
        }
        List<String> comments = new ArrayList<>();
        if (section != null) {
            String top = path.split("\\.")[0];
            comments.add("---------- " + section + " ----------");
            // Cleared at once, so only the first key after addSection carries the label.
            section = null;
            // For "Heal.RemoveEffects" the label goes on "Heal" and the description alone on the
            // full path; for a top-level path both share one comment list on that key.
            if (!top.equals(path)) {
                config.setComments(top, comments);
                comments = new ArrayList<>();
            }
        }
        if (description != null) {
            comments.addAll(Arrays.asList(description.split("\n")));
        }
        if (!comments.isEmpty()) {
            config.setComments(path, comments);
        }
    }

    /**
     * getInt gives 0 when the path holds no number.
     */
    public int getInteger(String path) {
        return config.getInt(path);
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
