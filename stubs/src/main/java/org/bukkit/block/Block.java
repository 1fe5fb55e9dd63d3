// Stand-in for the Bukkit API: one block of the world, read and written through the world.
package org.bukkit.block;

import java.util.function.Consumer;
import java.util.function.Supplier;
import org.bukkit.block.data.BlockData;

public class Block {
    private final Supplier<BlockData> reader;
    private final Consumer<BlockData> writer;

    public Block(Supplier<BlockData> reader, Consumer<BlockData> writer) {
        this.reader = reader;
        this.writer = writer;
    }

    public BlockData getBlockData() { return reader.get(); }

    public void setBlockData(BlockData data) { writer.accept(data); }
}
