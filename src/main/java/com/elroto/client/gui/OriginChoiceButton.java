/*
 * Clickable widget drawn as the quiz's dialogue text box with its label centred in shadowed text;
 * a click runs the Runnable given to the constructor. The quiz screens use it for every choice.
 */
package com.elroto.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

/**
 * Dialogue style choice button.
 */
@Environment(EnvType.CLIENT)
public class OriginChoiceButton extends class_339 {

    private final Runnable action;

    public OriginChoiceButton(int x, int y, int width, int height, class_2561 message, Runnable action) {
        super(x, y, width, height, message);
        this.action = action;
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The box is drawn first so the label lands on top of it.
        QuizScreenBase.drawButtonTextBox(graphics, this.method_46426(), this.method_46427(), this.field_22758, this.field_22759);

        // Yellow while hovered, white otherwise.
        int textColor = this.method_25367() ? 0xFFFFFF00 : 0xFFFFFFFF;
        class_310 minecraft = class_310.method_1551();
        int textWidth = minecraft.field_1772.method_27525(this.method_25369());

        // Centring: a 180-wide button with a 60-pixel label starts the text 60 pixels in; the
        // vertical offset uses the font's line height the same way.
        graphics.method_51439(
                minecraft.field_1772,
                this.method_25369(),
                this.method_46426() + (this.field_22758 - textWidth) / 2,
                this.method_46427() + (this.field_22759 - minecraft.field_1772.field_1811) / 2,
                textColor,
                true
        );
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // The action runs only when both widget flags, field_22763 and field_22764, are set.
        if (this.field_22763 && this.field_22764) {
            action.run();
        }
    }

    @Override
    protected void method_47399(class_6382 narrationOutput) {
        this.method_37021(narrationOutput);
    }
}
