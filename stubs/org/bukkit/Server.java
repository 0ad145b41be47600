// Stand-in for the Bukkit API: the server's registries (plug-ins, recipes, the scheduler, the one
// world) and the output where it prints what a client would see.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
    private final World world = new World("world");
    private final PrintStream out;

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public List<World> getWorlds() {
        return List.of(world);
    }

    public List<Player> getOnlinePlayers() {
        return world.getPlayers();
    }

    /** A key already kept is refused, as the real server refuses a duplicate recipe. */
    public boolean addRecipe(Recipe recipe) {
        NamespacedKey key = ((Keyed) recipe).getKey();
        if (recipes.containsKey(key)) {
            throw new IllegalStateException("Duplicate recipe ignored with ID " + key);
        }
        recipes.put(key, recipe);
        return true;
    }

    public Recipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }

    public List<Recipe> getRecipes() {
        return new ArrayList<>(recipes.values());
    }

    /** The command of that name declared in a loaded plug-in's plugin.yml, or null. */
    public PluginCommand getPluginCommand(String name) {
        for (Plugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = ((JavaPlugin) plugin).getCommand(name);
            if (command != null) return command;
        }
        return null;
    }

    /** Prints one line of what happened, colour codes stripped. */
    public void show(String line) {
        out.println(ChatColor.stripColor(line));
    }
}
