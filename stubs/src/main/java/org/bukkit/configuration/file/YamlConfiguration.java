// Stand-in of Paper 1.20's org.bukkit.configuration.file.YamlConfiguration: reads and writes YAML through snakeyaml, comments above their keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.comments.CommentLine;
import org.yaml.snakeyaml.comments.CommentType;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.nodes.MappingNode;
import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.nodes.NodeTuple;
import org.yaml.snakeyaml.nodes.ScalarNode;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                if (new Yaml().load(reader) instanceof Map<?, ?> map) {
                    config.root = copy(map);
                }
            } catch (IOException | YAMLException e) {
                System.out.println("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    private static Map<String, Object> copy(Map<?, ?> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        map.forEach((key, value) -> copy.put(String.valueOf(key), value instanceof Map<?, ?> child ? copy(child) : value));
        return copy;
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setProcessComments(true);
        Yaml yaml = new Yaml(options);
        Node node = yaml.represent(root);
        addComments(node, "");
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            yaml.serialize(node, writer);
        }
    }

    private void addComments(Node node, String parent) {
        if (!(node instanceof MappingNode mapping)) {
            return;
        }
        for (NodeTuple tuple : mapping.getValue()) {
            String path = parent + ((ScalarNode) tuple.getKeyNode()).getValue();
            if (comments.containsKey(path)) {
                List<CommentLine> lines = new ArrayList<>();
                for (String line : comments.get(path)) {
                    lines.add(new CommentLine(null, null, " " + line, CommentType.BLOCK));
                }
                tuple.getKeyNode().setBlockComments(lines);
            }
            addComments(tuple.getValueNode(), path + ".");
        }
    }
}
