// Stand-in for the Bukkit API: the type of a value kept in a data container.
package org.bukkit.persistence;

public final class PersistentDataType<T, Z> {
    public static final PersistentDataType<String, String> STRING = new PersistentDataType<>();
}
