/*
 * Turns burnable ground under fire into dirt in timed phases, kept in one shared per-dimension
 * queue. When a fire block notifies its neighbours, the block below it is queued for a SPREAD and
 * a CONVERT phase, and touching plants are destroyed. Each server tick runs the due entries.
 * SPREAD lights fire above burnable neighbours and queues them in turn. CONVERT makes the block
 * dirt and queues EXTINGUISH, which removes the fire above it. The queue is cleared when the
 * server stops, so no positions carry into the next world.
 */
package com.norvelix.scorchedgrass;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.slf4j.Logger;

@Mod(ScorchedGrass.MODID)
public class ScorchedGrass {
    public static final String MODID = "scorchedgrass";
    private static final Logger LOGGER = LogUtils.getLogger();

    private enum BurnPhase { SPREAD, CONVERT, EXTINGUISH }
    private record ScheduledBurn(BlockPos pos, long tickToProcess, BurnPhase phase) {}
    /**
     * Keyed by dimension because each level has its own game time. Entries are added during event
     * handling and replaced wholesale each tick in onServerTick.
     */
    private static final Map<ResourceKey<Level>, List<ScheduledBurn>> BURN_QUEUE = new ConcurrentHashMap<>();

    public ScorchedGrass(IEventBus modEventBus, ModContainer modContainer) {
        NeoForge.EVENT_BUS.register(this);
        modContainer.registerConfig(ModConfig.Type.COMMON, ScorchedGrassConfig.SPEC);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modContainer.registerExtensionPoint(IConfigScreenFactory.class,
                    (container, parent) -> new ConfigScreen(parent));
        }
        LOGGER.info("Scorched Grass loaded! - by Ember Smith");
    }

    private boolean isBurnable(BlockState state) {
        return state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.DIRT_PATH) || state.is(Blocks.COARSE_DIRT) || state.is(Blocks.ROOTED_DIRT) || state.is(Blocks.PODZOL) || state.is(Blocks.FARMLAND);
    }

    @Nullable
    private BlockState getBurnResult(BlockState state) {
        // Every burnable block becomes plain dirt; null means the block is no longer burnable, and
        // handleConvert then stops.
        if (isBurnable(state)) return Blocks.DIRT.defaultBlockState();
        return null;
    }

    private boolean isPlant(BlockState state) {
        return state.getBlock() instanceof BushBlock;
    }

    private boolean canPlaceFire(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Fire may only replace air or a plant, so spreading never overwrites solid blocks.
        return state.isAir() || isPlant(state);
    }

    @SubscribeEvent
    public void onFireAppeared(BlockEvent.NeighborNotifyEvent event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (!(event.getState().getBlock() instanceof FireBlock)) return;
        BlockPos firePos = event.getPos();

        BlockPos below = firePos.below();
        // Only the block directly under the fire is queued. All six neighbours, including above
        // and below, are cleared of plants without drops.
        if (isBurnable(serverLevel.getBlockState(below))) scheduleFullBurn(serverLevel, below);
        for (Direction dir : Direction.values()) {
            BlockPos adj = firePos.relative(dir);
            if (isPlant(serverLevel.getBlockState(adj))) serverLevel.destroyBlock(adj, false);
        }
    }

    private void scheduleFullBurn(ServerLevel level, BlockPos pos) {
        long currentTick = level.getGameTime();

        // Spread and conversion delays are randomized around the configured base times
        int spreadBase = ScorchedGrassConfig.SPREAD_DELAY.get();
        int burnBase = ScorchedGrassConfig.BURN_TIME.get();

        // Spread: 50%-150% of the base time; convert: 75%-125% of the base time
        long spreadDelay = (spreadBase / 2) + level.random.nextInt(Math.max(1, spreadBase));
        // With defaults, spread is 20 + nextInt(40), giving 20 to 59 ticks, and convert is 60 +
        // nextInt(40), giving 60 to 99. Math.max(1, …) keeps the nextInt bound positive. With a
        // large spread base and a small burn time, CONVERT can run first, and the later SPREAD
        // then finds dirt and does nothing.
        long convertDelay = (burnBase * 3 / 4) + level.random.nextInt(Math.max(1, burnBase / 2));

        List<ScheduledBurn> queue = BURN_QUEUE.computeIfAbsent(level.dimension(), k -> new ArrayList<>());
        queue.add(new ScheduledBurn(pos, currentTick + spreadDelay, BurnPhase.SPREAD));
        queue.add(new ScheduledBurn(pos, currentTick + convertDelay, BurnPhase.CONVERT));
    }

    private List<BlockPos> getSpreadPositions(BlockPos pos) {
        List<BlockPos> positions = new ArrayList<>();
        // Up to 12 targets: the four horizontal neighbours, plus one block above and one below
        // each when the hill settings allow. The settings are read at each call, so changes apply
        // to spreads already queued.
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos neighbor = pos.relative(dir);
            positions.add(neighbor);
            if (ScorchedGrassConfig.SPREAD_UPHILL.get()) positions.add(neighbor.above());
            if (ScorchedGrassConfig.SPREAD_DOWNHILL.get()) positions.add(neighbor.below());
        }
        return positions;
    }

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        for (Map.Entry<ResourceKey<Level>, List<ScheduledBurn>> entry : BURN_QUEUE.entrySet()) {
            ServerLevel level = server.getLevel(entry.getKey());
            // A dimension that is not loaded keeps its entries until it is.
            if (level == null) continue;
            long currentTick = level.getGameTime();
            List<ScheduledBurn> ready = new ArrayList<>();
            List<ScheduledBurn> remaining = new ArrayList<>();
            for (ScheduledBurn burn : entry.getValue()) {
                if (currentTick >= burn.tickToProcess()) ready.add(burn);
                else remaining.add(burn);
            }
            // The list is swapped before the handlers run, because they add entries through
            // computeIfAbsent, which now returns this new list. Adding to the list being iterated
            // would throw. New entries, even those with zero delay, run on a later tick.
            entry.setValue(remaining);
            for (ScheduledBurn burn : ready) {
                switch (burn.phase()) {
                    case SPREAD -> handleSpread(level, burn.pos());
                    case CONVERT -> handleConvert(level, burn.pos());
                    case EXTINGUISH -> handleExtinguish(level, burn.pos());
                }
            }
        }
    }

    @SubscribeEvent
    public void onServerStopped(ServerStoppedEvent event) {
        BURN_QUEUE.clear();
    }

    private void handleSpread(ServerLevel level, BlockPos pos) {
        // The block may have changed since it was queued, for example converted by its own CONVERT
        // phase.
        if (!isBurnable(level.getBlockState(pos))) return;
        for (BlockPos target : getSpreadPositions(pos)) {
            if (isBurnable(level.getBlockState(target))) {
                BlockPos aboveTarget = target.above();
                if (canPlaceFire(level, aboveTarget)) {
                    // UPDATE_ALL notifies neighbours and sends the change to clients.
                    level.setBlock(aboveTarget, Blocks.FIRE.defaultBlockState(), Block.UPDATE_ALL);
                    scheduleFullBurn(level, target);
                }
            }
        }
    }

    private void handleConvert(ServerLevel level, BlockPos pos) {
        BlockState current = level.getBlockState(pos);
        BlockState result = getBurnResult(current);
        if (result == null) return;
        BlockPos above = pos.above();
        if (isPlant(level.getBlockState(above))) level.destroyBlock(above, false);
        level.setBlock(pos, result, Block.UPDATE_ALL);

        // Use random extinguish delay to stagger the "burn out" effect
        int extMax = ScorchedGrassConfig.EXTINGUISH_TIME.get();
        // nextInt(extMax) gives 0 to extMax - 1, so the default 20 gives 0 to 19 ticks. The guard
        // avoids nextInt(0) when the setting is 0, which means the fire goes out on the next tick.
        long extDelay = extMax > 0 ? level.random.nextInt(extMax) : 0;

        BURN_QUEUE.computeIfAbsent(level.dimension(), k -> new ArrayList<>())
                .add(new ScheduledBurn(pos, level.getGameTime() + extDelay, BurnPhase.EXTINGUISH));
    }

    private void handleExtinguish(ServerLevel level, BlockPos pos) {
        BlockPos above = pos.above();
        // Only fire is removed, so anything placed above in the meantime stays.
        if (level.getBlockState(above).is(Blocks.FIRE)) level.removeBlock(above, false);
    }
}
