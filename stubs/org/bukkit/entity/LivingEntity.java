// Stand-in for the Bukkit API: an entity with health, attributes and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private double health = Attribute.MAX_HEALTH.getDefaultValue();

    public LivingEntity(String name, Location location) {
        super(name, location);
        for (Attribute attribute : Attribute.values()) attributes.put(attribute, new AttributeInstance(attribute));
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.get(attribute);
    }

    /** Never above the current max health, which may have been lowered since. */
    public double getHealth() {
        return Math.min(health, getAttribute(Attribute.MAX_HEALTH).getValue());
    }

    public void setHealth(double health) {
        double max = getAttribute(Attribute.MAX_HEALTH).getValue();
        if (health < 0 || health > max) {
            throw new IllegalArgumentException("Health must be between 0 and " + max + "(" + health + ")");
        }
        this.health = health;
    }

    public void damage(double amount, Entity source) {
        health = Math.max(0, getHealth() - amount);
        Bukkit.getServer().show("* " + getName() + " takes " + amount + " damage from "
                + source.getName() + ", health " + health);
    }

    @Override
    public boolean isDead() {
        return health <= 0;
    }

    /** An effect is kept over a new one of a lower level, or of the same level and shorter. */
    public boolean addPotionEffect(PotionEffect effect) {
        PotionEffect present = effects.get(effect.getType());
        if (present != null && (present.getAmplifier() > effect.getAmplifier()
                || present.getAmplifier() == effect.getAmplifier() && present.getDuration() > effect.getDuration())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public PotionEffect getPotionEffect(PotionEffectType type) {
        return effects.get(type);
    }

    /** A copy, so removing effects while walking it is safe. */
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    /** Puts a projectile of that type into the world at eye height, shot by this entity. */
    public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
        T projectile;
        try {
            projectile = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot launch " + type, e);
        }
        projectile.location = getLocation().add(0, 1.62, 0);
        projectile.setShooter(this);
        getWorld().addEntity(projectile);
        Bukkit.getServer().show("* " + getName() + " launches a " + projectile.getName());
        return projectile;
    }
}
