// Stand-in for the Bukkit API: a 3D vector, for velocities.
package org.bukkit.util;

public class Vector {
    private double x;
    private double y;
    private double z;

    public Vector() {
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vector subtract(Vector other) {
        x -= other.x;
        y -= other.y;
        z -= other.z;
        return this;
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public Vector normalize() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return multiply(1 / length);
    }

    @Override
    public String toString() {
        // Prints two decimals in brackets, unlike Bukkit, which joins the full values with commas.
        return String.format("(%.2f, %.2f, %.2f)", x, y, z);
    }
}
