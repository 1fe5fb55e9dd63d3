// Stand-in for the Bukkit API: the sounds EchoSmith plays.
package org.bukkit;

public enum Sound { BLOCK_NOTE_BLOCK_BASEDRUM, BLOCK_NOTE_BLOCK_DIDGERIDOO, BLOCK_NOTE_BLOCK_FLUTE, BLOCK_NOTE_BLOCK_HARP, ITEM_BOOK_PAGE_TURN }
