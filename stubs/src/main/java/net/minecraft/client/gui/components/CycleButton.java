// Stands in for the host's CycleButton.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class CycleButton extends AbstractWidget {
    private final Component name;
    private final OnValueChange onValueChange;
    private boolean value;

    private CycleButton(int x, int y, int width, int height, Component name, boolean value, OnValueChange onValueChange) {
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
        setMessage(Component.literal(name.getString() + ": " + (value ? "ON" : "OFF")));
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        value = !value;
        updateMessage();
        onValueChange.onValueChange(this, value);
    }

    public interface OnValueChange {
        void onValueChange(CycleButton button, boolean value);
    }

    public record Builder(boolean initial) {
        public CycleButton create(int x, int y, int width, int height, Component name, OnValueChange onValueChange) {
            return new CycleButton(x, y, width, height, name, initial, onValueChange);
        }
    }
}
