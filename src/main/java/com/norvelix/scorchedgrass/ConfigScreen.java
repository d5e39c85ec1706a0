/*
 * Builds an in-game settings screen that edits the config values live. Three sliders turn a 0 to 1
 * position into a tick count for the timing values. Two on/off buttons toggle the hill spread
 * rules, and Done returns to the opening screen. Every change is set and saved as soon as a widget
 * changes, so there is no separate apply step.
 */
package com.norvelix.scorchedgrass;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigScreen extends Screen {
    private final Screen parent;

    public ConfigScreen(Screen parent) {
        super(Component.literal("Scorched Grass Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Widgets sit in one centered column 200 pixels wide, with rows 28 pixels apart from y 45;
        // the Done button is anchored 28 pixels above the bottom edge instead.
        int centerX = this.width / 2;
        int sliderWidth = 200;
        int startX = centerX - sliderWidth / 2;
        int y = 45;
        int step = 28;

        // Each slider's min and max match the bounds defined for the same key in the config, so
        // every slider position maps to an accepted value.
        this.addRenderableWidget(new TickSlider(startX, y, sliderWidth, 20, "Fire Spread Time", ScorchedGrassConfig.SPREAD_DELAY, 10, 200));
        y += step;
        this.addRenderableWidget(new TickSlider(startX, y, sliderWidth, 20, "Block Burn Time", ScorchedGrassConfig.BURN_TIME, 20, 300));
        y += step;
        this.addRenderableWidget(new TickSlider(startX, y, sliderWidth, 20, "Fire Out Time", ScorchedGrassConfig.EXTINGUISH_TIME, 0, 60));

        // Extra spacing before the spread direction toggles
        y += step + 10;
        // Starts from the stored value; the callback sets and saves at once, so the toggle applies
        // without leaving the screen.
        this.addRenderableWidget(CycleButton.onOffBuilder(ScorchedGrassConfig.SPREAD_UPHILL.get())
                .create(startX, y, sliderWidth, 20, Component.literal("Spread Uphill"),
                        (button, value) -> { ScorchedGrassConfig.SPREAD_UPHILL.set(value); ScorchedGrassConfig.SPREAD_UPHILL.save(); }));

        y += step;
        this.addRenderableWidget(CycleButton.onOffBuilder(ScorchedGrassConfig.SPREAD_DOWNHILL.get())
                .create(startX, y, sliderWidth, 20, Component.literal("Spread Downhill"),
                        (button, value) -> { ScorchedGrassConfig.SPREAD_DOWNHILL.set(value); ScorchedGrassConfig.SPREAD_DOWNHILL.save(); }));

        this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> {
            this.minecraft.setScreen(parent);
        }).bounds(centerX - 100, this.height - 28, 200, 20).build());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(this.font, this.title, this.width / 2, 18, 0xFFFFFF);
    }

    @Override
    public void onClose() {
        // Escape and Done both return to the parent screen.
        this.minecraft.setScreen(this.parent);
    }

    private static class TickSlider extends AbstractSliderButton {
        private final ModConfigSpec.IntValue configValue;
        private final int min;
        private final int max;
        private final String label;

        public TickSlider(int x, int y, int width, int height, String name, ModConfigSpec.IntValue configValue, int min, int max) {
            // Start position is (stored - min) / (max - min); spreadDelay 40 in 10..200 gives
            // 30/190, about 0.158. clamp keeps a stored value outside the range from placing the
            // handle past either end.
            super(x, y, width, height, Component.empty(), clamp((double) (configValue.get() - min) / (max - min)));
            this.configValue = configValue;
            this.min = min;
            this.max = max;
            this.label = name;
            this.updateMessage();
        }

        private static double clamp(double v) {
            return Math.max(0.0, Math.min(1.0, v));
        }

        @Override
        protected void updateMessage() {
            // Ticks come from value * (max - min) + min, and the cast truncates; 40 ticks shows as
            // 40 / 20.0 = "2.0s".
            int ticks = (int)(this.value * (this.max - this.min) + this.min);
            String seconds = String.format("%.1fs", ticks / 20.0);
            this.setMessage(Component.literal(this.label + ": " + seconds));
        }

        @Override
        protected void applyValue() {
            // Runs on each slider change and saves the same truncated tick count the label shows.
            int ticks = (int)(this.value * (this.max - this.min) + this.min);
            this.configValue.set(ticks);
            this.configValue.save();
        }
    }
}
