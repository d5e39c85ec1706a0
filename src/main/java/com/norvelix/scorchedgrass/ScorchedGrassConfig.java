/*
 * Defines the config spec in two sections: timing values as ticks with enforced ranges, and
 * booleans for uphill and downhill spread. The main class registers SPEC as a common config, and
 * callers read each value at use time.
 */
package com.norvelix.scorchedgrass;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ScorchedGrassConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue SPREAD_DELAY;
    public static final ModConfigSpec.IntValue BURN_TIME;
    public static final ModConfigSpec.IntValue EXTINGUISH_TIME;

    public static final ModConfigSpec.BooleanValue SPREAD_UPHILL;
    public static final ModConfigSpec.BooleanValue SPREAD_DOWNHILL;

    public static final ModConfigSpec SPEC;

    static {
        // push nests the following keys under "timing" until pop, giving keys such as
        // timing.spreadDelay.
        BUILDER.comment("Timing Settings (20 ticks = 1 second)").push("timing");
        SPREAD_DELAY = BUILDER.comment("Base time in ticks before fire spreads to neighbors")
                .defineInRange("spreadDelay", 40, 10, 200);
        BURN_TIME = BUILDER.comment("Base time in ticks before a block turns to dirt")
                .defineInRange("burnTime", 80, 20, 300);
        EXTINGUISH_TIME = BUILDER.comment("Max time in ticks before fire goes out after a block converts to dirt")
                .defineInRange("extinguishTime", 20, 0, 60);
        BUILDER.pop();

        BUILDER.comment("Spread Direction").push("spread");
        SPREAD_UPHILL = BUILDER.comment("Allow fire to spread to burnable blocks one level higher (hills)")
                .define("spreadUphill", true);
        SPREAD_DOWNHILL = BUILDER.comment("Allow fire to spread to burnable blocks one level lower (hills)")
                .define("spreadDownhill", true);
        BUILDER.pop();

        // build must come after every define, since SPEC covers only values defined before it.
        SPEC = BUILDER.build();
    }
}
