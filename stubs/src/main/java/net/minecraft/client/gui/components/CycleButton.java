// Stands in for the host's CycleButton.
package net.minecraft.client.gui.components;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;

/**
 * Boolean only, unlike Minecraft's CycleButton over any list of values.
 */
public class CycleButton extends AbstractWidget {
    private final Component name;
    private final BiConsumer<CycleButton, Boolean> onValueChange;
    private boolean value;

    private CycleButton(int x, int y, int width, int height, Component name, boolean value, BiConsumer<CycleButton, Boolean> onValueChange) {
        super(x, y, width, height, name);
        this.name = name;
        this.value = value;
        this.onValueChange = onValueChange;
        updateMessage();
    }

    public static Builder onOffBuilder(boolean initial) {
        return new Builder(initial);
    }

    private void updateMessage() {
        // Plain ON/OFF text where Minecraft uses translated labels.
        setMessage(Component.literal(name.getString() + ": " + (value ? "ON" : "OFF")));
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        value = !value;
        updateMessage();
        onValueChange.accept(this, value);
    }

    public record Builder(boolean initial) {
        public CycleButton create(int x, int y, int width, int height, Component name, BiConsumer<CycleButton, Boolean> onValueChange) {
            return new CycleButton(x, y, width, height, name, initial, onValueChange);
        }
    }
}
