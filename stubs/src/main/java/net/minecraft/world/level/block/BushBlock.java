// Stands in for the host's BushBlock.
package net.minecraft.world.level.block;

public class BushBlock extends Block {
}
