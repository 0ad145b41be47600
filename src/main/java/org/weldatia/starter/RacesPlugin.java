/*
 * Sets up the plugin when the server enables it. It keeps itself in a static field for
 * getInstance, binds the races and recipes command executors, registers the custom recipes and
 * registers four event listeners. Shutdown only logs a message.
 */
package org.weldatia.starter;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.weldatia.starter.comands.RacesCommand;
import org.weldatia.starter.comands.RecipeCommand;
import org.weldatia.starter.crafting.RecipeManager;
import org.weldatia.starter.events.EquipListener;
import org.weldatia.starter.events.ItemAbilityListener;
import org.weldatia.starter.events.RacesListener;
import org.weldatia.starter.events.RecipeClickListener;

public class RacesPlugin extends JavaPlugin {
    /**
     * Holds the instance that onEnable stores, so other classes can reach the plugin without being
     * passed it.
     */
    private static RacesPlugin instance;

    @Override
    public void onEnable() {
        // Plugin startup logic
        instance = this;
        // getCommand returns null when a name is not declared in the plugin descriptor, so both
        // command names must be declared there.
        getCommand("races").setExecutor(new RacesCommand());
        getCommand("recipes").setExecutor(new RecipeCommand(this));
        RecipeManager.registerCustomRecipes(this);

        getServer().getPluginManager().registerEvents(new ItemAbilityListener(this), this);

        Bukkit.getPluginManager().registerEvents(new EquipListener(), this);

        getServer().getPluginManager().registerEvents(new RacesListener(), this);
        getServer().getPluginManager().registerEvents(new RecipeClickListener(), this);

        getLogger().info("Races plugin enabled!");
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic

        getLogger().info("Races plugin disabled!");
    }

    /**
     * Returns null until onEnable has run.
     */
    public static RacesPlugin getInstance() {
        return instance;
    }

}
