package net.quadatra.toolbox.BackEnd.ConfigMaster;

import java.io.File;
import java.io.IOException;

import net.quadatra.toolbox.Utilities.Utils;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds the homes stored in Homes.yml, each under "<uuid>.<name>".
 */
public class HomesConfig {

    private static File file;
    private static FileConfiguration configFile;

    /**
     * Create the homes file, if it doesn't exist yet, then load and save it.
     */
    public static void setup() {
        file = new File(Utils.getPlugin().getDataFolder(), "Homes.yml");
        configFile = YamlConfiguration.loadConfiguration(file);
        save();
    }

    public static FileConfiguration get() {
        return configFile;
    }

    public static void save() {
        try {
            configFile.save(file);
        } catch (IOException e) {
            System.out.println(Utils.error("Failed to save Homes, Stacktrace: ", true));
            e.printStackTrace();
        }
    }

    public static void reload() {
        configFile = YamlConfiguration.loadConfiguration(file);
    }
}
