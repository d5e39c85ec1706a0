// Stands in for the host's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>("overworld");

    public final Random random = new Random();
    protected long gameTime;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public long getGameTime() {
        return gameTime;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlock(BlockPos pos, BlockState state, int flags) {
        // Posts the event even for an unchanged state, where Minecraft skips unchanged states.
        blocks.put(pos, state);
        if ((flags & 1) != 0) NeoForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(this, pos, state));
    }

    public void destroyBlock(BlockPos pos, boolean drop) {
        // Ignores drop, so nothing drops, unlike Minecraft.
        setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public void removeBlock(BlockPos pos, boolean isMoving) {
        destroyBlock(pos, false);
    }
}
