// Stand-in for the Bukkit API: loads the plug-in that the class path's plugin.yml names.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {
    private JavaPluginLoader() {
    }

    /** Creates the plugin.yml "main" class and gives it its name, server, logger and commands. */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(Server server, ClassLoader classLoader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = classLoader.getResourceAsStream("plugin.yml")) {
            if (in == null) throw new IllegalStateException("No plugin.yml on the class path");
            description = new Yaml().load(in);
        }
        Class<?> main = Class.forName((String) description.get("main"), true, classLoader);
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        plugin.server = server;
        plugin.logger = Logger.getLogger(plugin.name);
        Map<String, Map<String, Object>> commands =
                (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        // Only each command's usage is read here, while Bukkit also takes its description, aliases
        // and permission from plugin.yml.
        commands.forEach((name, settings) -> plugin.commands.put(name.toLowerCase(),
                new PluginCommand(name, settings == null ? null : (String) settings.get("usage"), plugin)));
        return plugin;
    }
}
