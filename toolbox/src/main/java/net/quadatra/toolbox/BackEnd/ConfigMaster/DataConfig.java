/*
 * Declares the plugin's data config, a CMFile built on a path named data inside the plugin's data
 * folder, with default entries for frozen players and homes.
 */
package net.quadatra.toolbox.BackEnd.ConfigMaster;

import java.io.File;
import java.util.ArrayList;

import net.quadatra.toolbox.Utilities.CMFile;
import net.quadatra.toolbox.Utilities.Utils;

public class DataConfig extends CMFile {

    public DataConfig(){
        super(Utils.getPlugin(), new File(Utils.getPlugin().getDataFolder() + File.separator + "data"), "data");
        // load runs in the constructor, so each new instance is loaded when built.
        load();
    }

    @Override
    public void loadDefaults() {
        addSection("Player Data");
        // Both defaults start as empty lists.
        addDefault("FrozenPlayers", new ArrayList<>());
        addDefault("Homes", new ArrayList<>());
    }

}
