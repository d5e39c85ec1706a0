// Stands in for the host's BlockPos.
package net.minecraft.core;

/**
 * Accessors are x(), unlike Minecraft's getX().
 */
public record BlockPos(int x, int y, int z) {
    public BlockPos above() {
        return relative(Direction.UP);
    }

    public BlockPos below() {
        return relative(Direction.DOWN);
    }

    public BlockPos relative(Direction dir) {
        return new BlockPos(x + dir.stepX, y + dir.stepY, z + dir.stepZ);
    }
}
