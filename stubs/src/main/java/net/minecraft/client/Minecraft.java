// Stands in for the host's Minecraft client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public final Font font = new Font();
    public Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Fixed 320x240, unlike Minecraft's scaled window size.
        if (screen != null) screen.init(this, 320, 240);
    }
}
