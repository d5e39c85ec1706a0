// Stands in for the host's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block DIRT = new Block();
    /**
     * Plain Blocks here; Minecraft gives grass, farmland and path blocks their own subclasses.
     */
    public static final Block GRASS_BLOCK = new Block();
    public static final Block DIRT_PATH = new Block();
    public static final Block COARSE_DIRT = new Block();
    public static final Block ROOTED_DIRT = new Block();
    public static final Block PODZOL = new Block();
    public static final Block FARMLAND = new Block();
    public static final Block FIRE = new FireBlock();
    public static final Block SHORT_GRASS = new BushBlock();
}
