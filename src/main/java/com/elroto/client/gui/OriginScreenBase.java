/*
 * Drawing helpers shared by the Origin quiz screens, built on QuizScreenBase. They draw a framed
 * box with the Origin's display item at the top centre, and the Origin's name. They also draw
 * word-wrapped text and return where it ended, so callers can stack more text below it.
 */
package com.elroto.client.gui;

import io.github.apace100.origins.origin.Origin;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_5481;

/**
 * Small helper for full-screen Origins-style quiz screens.
 */
@Environment(EnvType.CLIENT)
public abstract class OriginScreenBase extends QuizScreenBase {

    protected OriginScreenBase(class_2561 title) {
        super(title);
    }

    protected void drawOriginIconBox(class_332 graphics, Origin origin, int size) {
        // The box is centred horizontally, 8 pixels from the top; a white square with a dark
        // square inset by 2 pixels leaves a 2-pixel white frame.
        int x = this.field_22789 / 2 - size / 2;
        int y = 8;

        graphics.method_25294(x, y, x + size, y + size, 0xFFFFFFFF);
        graphics.method_25294(x + 2, y + 2, x + size - 2, y + size - 2, 0xFF101010);

        // A null or EMPTY origin still gets the empty frame, so the layout does not shift.
        if (origin == null || origin == Origin.EMPTY) {
            return;
        }

        // Centres the 16-pixel item: with size 54 it sits 19 pixels in on each axis.
        int itemX = x + (size - 16) / 2;
        int itemY = y + (size - 16) / 2;

        graphics.method_51427(origin.getDisplayItem(), itemX, itemY);
    }

    /**
     * Each wrapped line advances by the font's line height plus 2; with a 9-pixel font, three
     * lines starting at y return y + 33, the first free row below the text.
     */
    protected int drawWrappedComponent(class_332 graphics, class_2561 text, int x, int y, int maxWidth) {
        List<class_5481> lines = this.field_22793.method_1728(text, maxWidth);
        int currentY = y;

        for (class_5481 line : lines) {
            graphics.method_51430(this.field_22793, line, x, currentY, 0xFFFFFFFF, true);
            currentY += this.field_22793.field_1811 + 2;
        }

        return currentY;
    }

    /**
     * Nothing is drawn for a null or EMPTY origin; callers pass half of field_22789 as x.
     */
    protected void drawOriginName(class_332 graphics, Origin origin, int x, int y) {
        if (origin == null || origin == Origin.EMPTY) {
            return;
        }

        graphics.method_27534(
                this.field_22793,
                origin.getName(),
                x,
                y,
                0xFFFFFFFF
        );
    }
}
