// Stand-in for the Bukkit API: the one flat world. Below y 64 every block is stone until broken.
// Lightning and particles are printed, not simulated.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<String, Material> changedBlocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    /** Puts a joined player or a launched projectile into the world. */
    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player) players.add(player);
        }
        return players;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    /** The type of the block at x, y, z; used by Block. */
    public Material getTypeAt(int x, int y, int z) {
        return changedBlocks.getOrDefault(x + "," + y + "," + z, y < 64 ? Material.STONE : Material.AIR);
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        changedBlocks.put(x + "," + y + "," + z, type);
    }

    public void strikeLightning(Location location) {
        Bukkit.getServer().show("* lightning strikes at " + location);
    }

    public void strikeLightningEffect(Location location) {
        Bukkit.getServer().show("* lightning effect at " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX,
                              double offsetY, double offsetZ, double extra) {
        Bukkit.getServer().show("* " + count + " " + particle + " particles at " + location);
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX,
                                  double offsetY, double offsetZ, T data) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, 0);
    }
}
