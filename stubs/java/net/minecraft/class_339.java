// Stand-in for Minecraft's ClickableWidget: not the real game class.
package net.minecraft;

public abstract class class_339 {
    private final int x;
    private final int y;
    /** width, height */
    public int field_22758;
    public int field_22759;
    /** active, visible */
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private final class_2561 message;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public class_2561 method_25369() {
        return message;
    }

    public boolean method_25367() {
        return hovered;
    }

    /**
     * Checks bounds only; the game's isMouseOver also requires the widget to be active and
     * visible.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public void render(class_332 graphics, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        hovered = isMouseOver(mouseX, mouseY);
        method_48579(graphics, mouseX, mouseY, delta);
    }

    /** As the game does: only an active, visible widget under the mouse takes the click. */
    public boolean mouseClicked(double mouseX, double mouseY) {
        // Takes no mouse button and plays no sound, unlike the game's, which needs a left click
        // and plays the click sound.
        if (!field_22763 || !field_22764 || !isMouseOver(mouseX, mouseY)) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    /** onClick */
    public void method_25348(double mouseX, double mouseY) {
    }

    protected abstract void method_48579(class_332 graphics, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 narration);

    /** appendDefaultNarrations */
    protected void method_37021(class_6382 narration) {
        narration.parts.add(message.getString());
    }
}
