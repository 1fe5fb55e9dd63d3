// Stand-in for the Bukkit API: the particles EchoSmith spawns.
package org.bukkit;

public enum Particle { HAPPY_VILLAGER, HEART, NOTE }
