// Stand-in for the Bukkit API: a block of the stand-in world.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return world.getTypeAt(x, y, z);
    }

    public Block getRelative(int dx, int dy, int dz) {
        return world.getBlockAt(x + dx, y + dy, z + dz);
    }

    /** Turns the block to air, as a player's mining would; false where it was air already. */
    public boolean breakNaturally() {
        Material type = getType();
        if (type == Material.AIR) return false;
        world.setTypeAt(x, y, z, Material.AIR);
        Bukkit.getServer().show("* " + type + " at (" + x + ", " + y + ", " + z + ") broken");
        return true;
    }
}
