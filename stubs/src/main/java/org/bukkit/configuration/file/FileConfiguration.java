// Stand-in of Paper 1.20's org.bukkit.configuration.file.FileConfiguration: nested values by dotted path, and comments on paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {

    protected Map<String, Object> root = new LinkedHashMap<>();
    protected final Map<String, List<String>> comments = new HashMap<>();

    public abstract void save(File file) throws IOException;

    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map<?, ?> map)) {
                return null;
            }
            node = map.get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(map.get(keys[i]) instanceof Map)) {
                map.put(keys[i], new LinkedHashMap<String, Object>());
            }
            map = (Map<String, Object>) map.get(keys[i]);
        }
        if (value == null) {
            map.remove(keys[keys.length - 1]);
        } else {
            map.put(keys[keys.length - 1], value);
        }
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }

    public void setComments(String path, List<String> lines) {
        comments.put(path, lines);
    }
}
