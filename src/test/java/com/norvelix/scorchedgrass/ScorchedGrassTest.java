/*
 * Drives the mod through a small in-memory world: each test instance makes its own level and
 * server, loads the mod for the client, places blocks and calls tickServer, which advances the
 * level's game time and posts a server tick event. Block placements post neighbor events on the
 * global NeoForge bus, where the mod is registered. Config values are static and shared, so
 * cleanup after each test unregisters the mod and restores them.
 */
package com.norvelix.scorchedgrass;

import static com.norvelix.scorchedgrass.ScorchedGrassConfig.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ScorchedGrassTest {
    /**
     * Counts instances, giving each level its own dimension key: test0, test1 and so on.
     */
    private static int dimensions;
    private final ServerLevel level = new ServerLevel(new ResourceKey<>("test" + dimensions++));
    private final MinecraftServer server = new MinecraftServer(level);
    private final ModContainer container = new ModContainer();
    private final ScorchedGrass mod = load(Dist.CLIENT, container);
    private final Minecraft minecraft = new Minecraft();
    private final ConfigScreen parent = new ConfigScreen(null);

    private static ScorchedGrass load(Dist dist, ModContainer container) {
        // The global dist is set before construction and stays set for whatever loads next.
        FMLEnvironment.dist = dist;
        return new ScorchedGrass(BusBuilder.builder().build(), container);
    }

    @AfterEach
    void unload() {
        // Left registered, mods from earlier tests would also react to this test's ticks and block
        // events.
        NeoForge.EVENT_BUS.unregister(mod);
        // These values are static, so each test's changes are undone before the next instance
        // loads.
        SPREAD_DELAY.set(40);
        BURN_TIME.set(80);
        EXTINGUISH_TIME.set(20);
        SPREAD_UPHILL.set(true);
        SPREAD_DOWNHILL.set(true);
    }

    private void put(int x, int y, int z, Block block) {
        // Flag 3 has bit 1 set, so the level posts a NeighborNotifyEvent that the mod can see.
        level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    private Block at(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) server.tickServer();
    }

    /**
     * Fire on grass at (x,1,0) with four neighbours: east grass at its height under a plant, west
     * grass one higher under a plant, north grass one lower, and south grass under stone; the fire
     * goes in last.
     */
    private void lightPlus(int x) {
        put(x, 0, 0, GRASS_BLOCK);
        put(x + 1, 0, 0, GRASS_BLOCK);
        put(x + 1, 1, 0, SHORT_GRASS);
        put(x - 1, 1, 0, GRASS_BLOCK);
        put(x - 1, 2, 0, SHORT_GRASS);
        put(x, -1, -1, GRASS_BLOCK);
        put(x, 0, 1, GRASS_BLOCK);
        put(x, 1, 1, STONE);
        put(x, 1, 0, FIRE);
    }

    private void openSettings() {
        minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, parent));
    }

    @Test
    void loadRegistersTheConfigAndOnTheClientOnlyTheSettingsScreen() {
        assertSame(SPEC, container.getConfig(ModConfig.Type.COMMON));
        ModContainer dedicated = new ModContainer();
        // Unregistered at once; dist stays DEDICATED_SERVER until the next instance loads.
        NeoForge.EVENT_BUS.unregister(load(Dist.DEDICATED_SERVER, dedicated));
        assertTrue(dedicated.getCustomExtension(IConfigScreenFactory.class).isEmpty());
    }

    @Test
    void fireOnGrassRemovesPlantsBesideItSpreadsAfterTheDelayAndBurnsOutButNotOverStoneOrInAClientLevel() {
        Level client = new Level(level.dimension());
        client.setBlock(new BlockPos(20, 0, 0), GRASS_BLOCK.defaultBlockState(), 3);
        client.setBlock(new BlockPos(20, 1, 0), FIRE.defaultBlockState(), 3);
        put(20, 0, 0, GRASS_BLOCK);
        put(5, 0, 0, STONE);
        put(6, 0, 0, GRASS_BLOCK);
        put(5, 1, 0, FIRE);
        lightPlus(0);
        assertSame(AIR, at(1, 1, 0));
        // A server without levels posts a tick but advances no level's clock.
        new MinecraftServer().tickServer();
        tick(19);
        assertSame(AIR, at(1, 1, 0));
        // At 59, past the 40-tick delay that 19 had not reached, the three open grass neighbours
        // carry fire; neither the stone-covered grass nor the grass beside fire on stone catches,
        // and the first grass is unburnt before 80.
        tick(40);
        assertEquals(List.of(GRASS_BLOCK, FIRE, FIRE, FIRE, STONE, AIR), List.of(at(0, 0, 0), at(1, 1, 0), at(-1, 2, 0), at(0, 0, -1), at(0, 1, 1), at(6, 1, 0)));
        tick(59);
        // By 118, past 80 burn ticks plus 20 extinguish ticks, the first fire is out and its grass
        // is dirt.
        assertEquals(List.of(DIRT, AIR, GRASS_BLOCK, GRASS_BLOCK), List.of(at(0, 0, 0), at(0, 1, 0), at(0, 0, 1), at(20, 0, 0)));
        lightPlus(30);
        // Fire lit before the stop event is expected to be dropped: its grass is unchanged 200
        // ticks on.
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent());
        tick(200);
        assertSame(GRASS_BLOCK, at(30, 0, 0));
    }

    @Test
    void timingsAndSpreadDirectionsFollowTheSettingsAndNoExtinguishTimePutsTheFireOutOnTheNextTick() {
        SPREAD_DELAY.set(10);
        BURN_TIME.set(300);
        EXTINGUISH_TIME.set(0);
        SPREAD_UPHILL.set(false);
        lightPlus(0);
        tick(14);
        assertEquals(List.of(SHORT_GRASS, FIRE), List.of(at(-1, 2, 0), at(0, 0, -1)));
        SPREAD_UPHILL.set(true);
        SPREAD_DOWNHILL.set(false);
        lightPlus(10);
        tick(14);
        assertEquals(List.of(FIRE, AIR), List.of(at(9, 2, 0), at(10, 0, -1)));
        while (at(0, 0, 0) != DIRT) tick(1);
        assertTrue(level.getGameTime() >= 225);
        assertSame(FIRE, at(0, 1, 0));
        tick(1);
        assertSame(AIR, at(0, 1, 0));
    }

    @Test
    void settingsScreenShowsTheValuesWritesEachChangeAtOnceAndDoneReturns() {
        SPREAD_DELAY.set(500);
        SPREAD_UPHILL.set(false);
        openSettings();
        assertEquals("Fire Spread Time: 10.0s, Block Burn Time: 4.0s, Fire Out Time: 1.0s, Spread Uphill: OFF, Spread Downhill: ON, Done",
                String.join(", ", minecraft.screen.children().stream().map(widget -> widget.getMessage().getString()).toList()));
        // Clicks the burn slider at the screen centre, x=160 of 320, then flips Spread Downhill.
        minecraft.screen.children().get(1).onClick(minecraft.screen.width / 2, 0);
        minecraft.screen.children().get(4).onClick(0, 0);
        // saved changes only in save(), so this shows both changes were written before Done.
        assertEquals(List.of(160, false), List.of(BURN_TIME.saved, SPREAD_DOWNHILL.saved));
        minecraft.screen.children().get(5).onClick(0, 0);
        assertSame(parent, minecraft.screen);
        openSettings();
        // Screen's own onClose would clear the screen, so the settings screen is expected to
        // return to its parent.
        minecraft.screen.onClose();
        assertSame(parent, minecraft.screen);
    }
}
