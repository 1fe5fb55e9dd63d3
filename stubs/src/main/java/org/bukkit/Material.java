// Stand-in for the Bukkit API: the materials EchoSmith uses, and wheat as the crop.
package org.bukkit;

public enum Material {
    AIR, BAMBOO, BOW, GOAT_HORN, GOLD_INGOT, LEATHER, NOTE_BLOCK, OAK_LOG, OAK_PLANKS, STRING, WHEAT, WRITTEN_BOOK
}
