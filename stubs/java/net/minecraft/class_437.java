// Stand-in for Minecraft's Screen: not the real game class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    /** client, width, height, textRenderer */
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final class_2561 title;
    /**
     * One list stands in for the game's separate drawables, children and selectables lists.
     */
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() {
        return title;
    }

    public List<class_339> children() {
        return children;
    }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** render: the widgets */
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.render(graphics, mouseX, mouseY, delta);
        }
    }

    /** shouldCloseOnEsc */
    public boolean method_25422() {
        return true;
    }

    /** addDrawableChild */
    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    /** clearChildren */
    protected void method_37067() {
        children.clear();
    }

    public boolean mouseClicked(double mouseX, double mouseY) {
        // Takes no mouse button and sets no focus, unlike the game's, which focuses the clicked
        // child.
        for (class_339 child : List.copyOf(children)) {
            if (child.mouseClicked(mouseX, mouseY)) return true;
        }
        return false;
    }
}
