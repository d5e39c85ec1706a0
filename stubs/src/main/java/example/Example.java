// The example start: does the host's part of loading and running the mod.
package example;

import static com.norvelix.scorchedgrass.ScorchedGrassConfig.*;
import static net.minecraft.world.level.block.Blocks.*;

import java.util.List;

import com.norvelix.scorchedgrass.ScorchedGrass;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Builds a three-row meadow of grass with a raised step, a dip, stone and a plant, then lights
 * fire on it. It ticks the server until no top block is grass or fire, printing the map every
 * thirty ticks. Then it opens the mod's config screen from a mod list, clicks its widgets, and
 * prints both settings and whether Done returns to the list.
 */
public class Example {
    private static final ServerLevel LEVEL = new ServerLevel(Level.OVERWORLD);

    public static void main(String[] args) {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        FMLEnvironment.dist = Dist.CLIENT;
        ModContainer container = new ModContainer();
        new ScorchedGrass(BusBuilder.builder().build(), container);

        MinecraftServer server = new MinecraftServer(LEVEL);
        for (int i = 0; i < 18; i++) put(i % 6, 0, i / 6, GRASS_BLOCK);
        put(5, 0, 1, DIRT);
        put(5, 1, 1, GRASS_BLOCK);
        put(0, 0, 2, AIR);
        put(0, -1, 2, GRASS_BLOCK);
        put(3, 0, 0, STONE);
        put(2, 1, 1, SHORT_GRASS);
        System.out.println("Meadow (g grass, . dirt, F fire, # stone, \" plant; row 2 ends raised, row 3 starts lower)\n" + view());
        LEVEL.setBlock(new BlockPos(1, 1, 1), FIRE.defaultBlockState(), 3);
        for (int tick = 0; view().matches("(?s).*[gF].*"); tick++) {
            if (tick % 30 == 0) System.out.println("Tick " + tick + ":\n" + view());
            server.tickServer();
        }
        System.out.println("Burnt out at tick " + LEVEL.getGameTime() + ":\n" + view());

        Minecraft minecraft = new Minecraft();
        Screen modList = new Screen(Component.literal("Mods")) {};
        minecraft.setScreen(modList);
        minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, modList));
        minecraft.screen.render(new GuiGraphics(), 0, 0, 0);
        List<AbstractWidget> widgets = minecraft.screen.children();
        widgets.get(1).onClick(minecraft.screen.width / 2, 0);
        widgets.get(3).onClick(0, 0);
        minecraft.screen.render(new GuiGraphics(), 0, 0, 0);
        System.out.println("burnTime = " + BURN_TIME.get() + ", spreadUphill = " + SPREAD_UPHILL.get());
        widgets.get(5).onClick(0, 0);
        System.out.println("After Done the mod list is current: " + (minecraft.screen == modList));
    }

    private static void put(int x, int y, int z, Block block) {
        LEVEL.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 2);
    }

    private static String view() {
        StringBuilder view = new StringBuilder();
        for (int i = 0; i < 18; i++) {
            int y = 2;
            while (y > -1 && LEVEL.getBlockState(new BlockPos(i % 6, y, i / 6)).isAir()) y--;
            Block top = LEVEL.getBlockState(new BlockPos(i % 6, y, i / 6)).getBlock();
            view.append("g.F#\" ".charAt(List.of(GRASS_BLOCK, DIRT, FIRE, STONE, SHORT_GRASS, AIR).indexOf(top)));
            if (i % 6 == 5) view.append('\n');
        }
        return view.toString();
    }
}
