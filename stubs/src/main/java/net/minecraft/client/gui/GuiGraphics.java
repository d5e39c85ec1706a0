// Stands in for the host's GuiGraphics, printing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void drawCenteredString(Font font, Component text, int x, int y, int colour) {
        System.out.println("  [" + x + "," + y + "] " + text.getString());
    }
}
