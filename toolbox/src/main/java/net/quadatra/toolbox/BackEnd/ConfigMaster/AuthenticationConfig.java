package net.quadatra.toolbox.BackEnd.ConfigMaster;

import java.io.File;
import java.io.IOException;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds the authentication data stored in AuthenticationData.yml
 */

public class AuthenticationConfig {

    /**
     * Static state: setup must run before get, save or reload, or these stay null.
     */
    private static File file;
    private static FileConfiguration configFile;

    /**
     * Create the authentication config file, if it doesn't exist yet, then load and save it.
     */
    public static void setup() {

        file = new File(Utils.getPlugin().getDataFolder(), "AuthenticationData.yml");

        if (!file.exists()) {
            try {
                // If creating the file fails, the loading and saving below still run.
                file.createNewFile();
            } catch (IOException e) {
                System.out.println(Utils.error("Failed to save Authentication Data, Stacktrace: ", true));
                e.printStackTrace();
            }
        }

        configFile = YamlConfiguration.loadConfiguration(file);

        // Writes the freshly loaded contents straight back to the file.
        save();
    }

    /**
     * Gets the loaded configuration.
     * @return The FileConfiguration.
     */
    public static FileConfiguration get() {
        return configFile;
    }

    /**
     * Get the config file.
     * @return The File object.
     */
    public static File getFile() {
        return file;
    }

    /**
     * Save the configuration file to file system.
     */
    public static void save() {
        try {
            configFile.save(file);
        } catch (IOException e) {
            System.out.println(Utils.error("Failed to save Authentication Data, Stacktrace: ", true));
            e.printStackTrace();
        }
    }

    /**
     * Reload the configuration from the file system.
     */
    public static void reload() {
        // Replaces the in-memory configuration, so any changes that were not saved are lost.
        configFile = YamlConfiguration.loadConfiguration(file);
    }


}
