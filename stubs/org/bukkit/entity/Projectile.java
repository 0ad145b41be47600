// Stand-in for the Bukkit API: something launched by a shooter. Its flight is not simulated.
package org.bukkit.entity;

public class Projectile extends Entity {
    private LivingEntity shooter;

    public Projectile() {
        super(null, null);
    }

    public LivingEntity getShooter() {
        return shooter;
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }
}
