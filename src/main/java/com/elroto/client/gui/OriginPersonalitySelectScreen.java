/*
 * Lets the player pick a personality directly instead of taking the quiz. init lays out one
 * OriginChoiceButton per entry in QuizData.PERSONALITIES. Choosing one stores the Origin in
 * OriginQuizSession if none is stored yet, then opens PersonalityAbilitiesScreen for that
 * personality. render draws the Origin's icon, name and an explanatory dialogue box, and the
 * superclass then draws the buttons over them.
 */
package com.elroto.client.gui;

import com.elroto.QuizData;
import com.elroto.origins.OriginQuizSession;

import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * Compact personality picker.
 */
@Environment(EnvType.CLIENT)
public class OriginPersonalitySelectScreen extends OriginScreenBase {

    private static final int ICON_SIZE = 54;
    private static final int DIALOGUE_HEIGHT = 72;

    private final class_2960 originId;

    public OriginPersonalitySelectScreen(class_2960 originId) {
        super(class_2561.method_43470("Choose Personality"));
        this.originId = originId;
    }

    @Override
    protected void method_25426() {
        this.method_37067();

        // The grid fills column by column: index i goes to column i / 8 and row i % 8, so index 9
        // sits in column 1, row 1. Any entry past the sixteenth starts a third column to the right
        // of the centred pair.
        int columns = 2;
        int rows = 8;
        int buttonWidth = 180;
        int buttonHeight = 24;
        int horizontalGap = 8;
        int verticalGap = 3;

        int totalWidth = buttonWidth * columns + horizontalGap;
        // Centres the two-column block: totalWidth is 2 * 180 + 8 = 368, so on a 400-wide screen
        // startX is 16.
        int startX = (this.field_22789 - totalWidth) / 2;
        int startY = 18;

        for (int i = 0; i < QuizData.PERSONALITIES.length; i++) {
            int column = i / rows;
            int row = i % rows;

            int x = startX + column * (buttonWidth + horizontalGap);
            int y = startY + row * (buttonHeight + verticalGap);

            String personality = QuizData.PERSONALITIES[i];

            this.method_37063(new OriginChoiceButton(
                    x,
                    y,
                    buttonWidth,
                    buttonHeight,
                    class_2561.method_43470(QuizData.displayName(personality)),
                    () -> {
                        // Only fills an empty slot, so the Origin stored when the flow began is
                        // not overwritten.
                        if (OriginQuizSession.getOriginalOriginId() == null) {
                            OriginQuizSession.setOriginalOriginId(this.originId);
                        }

                        this.field_22787.method_1507(
                                new PersonalityAbilitiesScreen(personality)
                        );
                    }
            ));
        }
    }

    private Origin getOrigin() {
        try {
            // Any lookup failure falls back to Origin.EMPTY, for which the base class draws an
            // empty icon frame and no name.
            return OriginRegistry.get(originId);
        } catch (Exception ignored) {
            return Origin.EMPTY;
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        this.drawAnimatedBackground(graphics);

        Origin origin = getOrigin();

        this.drawOriginIconBox(graphics, origin, ICON_SIZE);
        this.drawOriginName(graphics, origin, this.field_22789 / 2, 66);

        int boxX = this.getDialogueBoxX();
        int boxY = this.getDialogueBoxY(DIALOGUE_HEIGHT);
        int boxWidth = this.getDialogueBoxWidth();

        this.drawTextBox(graphics, boxX, boxY, boxWidth, DIALOGUE_HEIGHT);

        this.drawWrappedText(
                graphics,
                "Choose the personality you want. Your current Origin will be kept.",
                boxX + 8,
                boxY + 10,
                boxWidth - 16
        );

        // Called last so the buttons are drawn over the background and dialogue box.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }
}
