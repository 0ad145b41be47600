// Stand-in for the Bukkit API: anything registered under a NamespacedKey.
package org.bukkit;

public interface Keyed {
    NamespacedKey getKey();
}
