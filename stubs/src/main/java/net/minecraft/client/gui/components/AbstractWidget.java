// Stands in for the host's widget base.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int x;
    protected final int y;
    protected final int width;
    private Component message;

    /**
     * Drops height, which Minecraft keeps.
     */
    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void render(GuiGraphics graphics, Font font) {
        // Draws only the label; Minecraft's widgets also draw their background.
        graphics.drawCenteredString(font, message, x + width / 2, y + 6, 0xFFFFFF);
    }

    public abstract void onClick(double mouseX, double mouseY);
}
