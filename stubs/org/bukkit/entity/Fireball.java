// Stand-in for the Bukkit API: a fireball, with its explosion's yield and fire.
package org.bukkit.entity;

public class Fireball extends Projectile {
    private boolean incendiary;
    private float yield = 1;

    public boolean isIncendiary() {
        return incendiary;
    }

    public void setIsIncendiary(boolean incendiary) {
        this.incendiary = incendiary;
    }

    public float getYield() {
        return yield;
    }

    public void setYield(float yield) {
        this.yield = yield;
    }
}
