package com.elroto.client.gui;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5481;

/**
 * Shared layout and drawing for the quiz screens: a full-screen background, a dialogue box across
 * the bottom and a column of choices right-aligned above it.
 */
@Environment(EnvType.CLIENT)
public abstract class QuizScreenBase extends class_437 {
    private static final int DIALOGUE_MARGIN_X = 8;
    private static final int DIALOGUE_MARGIN_BOTTOM = 10;
    private static final int CHOICE_RIGHT_MARGIN = 10;
    private static final int TEXT_BOX_PADDING = 24;
    private static final int BAND_SPACING = 24;

    protected QuizScreenBase(class_2561 title) {
        super(title);
    }

    /**
     * Dark blue with lighter bands that drift down one pixel every 50 ms.
     */
    protected void drawAnimatedBackground(class_332 graphics) {
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF14213D);
        int offset = (int) (System.currentTimeMillis() / 50 % BAND_SPACING);
        for (int y = offset - BAND_SPACING; y < this.field_22790; y += BAND_SPACING) {
            graphics.method_25294(0, y, this.field_22789, y + BAND_SPACING / 2, 0xFF1B2B4E);
        }
    }

    protected int getDialogueBoxX() {
        return DIALOGUE_MARGIN_X;
    }

    /**
     * The box ends 10 px above the bottom of the screen: a 60-px box on a 240-px screen starts at 170.
     */
    protected int getDialogueBoxY(int height) {
        return this.field_22790 - height - DIALOGUE_MARGIN_BOTTOM;
    }

    protected int getDialogueBoxWidth() {
        return this.field_22789 - 2 * DIALOGUE_MARGIN_X;
    }

    protected void drawTextBox(class_332 graphics, int x, int y, int width, int height) {
        drawBox(graphics, x, y, width, height, 0xF0182848);
    }

    public static void drawButtonTextBox(class_332 graphics, int x, int y, int width, int height) {
        drawBox(graphics, x, y, width, height, 0xF0283C68);
    }

    /**
     * A light 2-px frame around the fill colour.
     */
    private static void drawBox(class_332 graphics, int x, int y, int width, int height, int fill) {
        graphics.method_25294(x, y, x + width, y + height, 0xFFE8E8F0);
        graphics.method_25294(x + 2, y + 2, x + width - 2, y + height - 2, fill);
    }

    /**
     * White text with a shadow, wrapped to maxWidth; each line advances by font height + 2.
     */
    protected void drawWrappedText(class_332 graphics, String text, int x, int y, int maxWidth) {
        for (class_5481 line : this.field_22793.method_1728(class_2561.method_43470(text), maxWidth)) {
            graphics.method_51430(this.field_22793, line, x, y, 0xFFFFFFFF, true);
            y += this.field_22793.field_1811 + 2;
        }
    }

    /**
     * The width of a box that holds the text on one line with 12 px on either side.
     */
    protected int getTextBoxWidth(String text) {
        return this.field_22793.method_27525(class_2561.method_43470(text)) + TEXT_BOX_PADDING;
    }

    protected int getLargestTextBoxWidth(List<String> texts) {
        return texts.stream().mapToInt(this::getTextBoxWidth).max().orElse(TEXT_BOX_PADDING);
    }

    /**
     * Choices are right-aligned, 10 px from the edge of the screen.
     */
    protected int getChoiceX(int width) {
        return this.field_22789 - width - CHOICE_RIGHT_MARGIN;
    }
}
