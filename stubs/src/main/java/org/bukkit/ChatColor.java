// Stand-in for the Bukkit API: chat colours, each written as its colour code.
package org.bukkit;

public enum ChatColor {
    BLACK('0'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
