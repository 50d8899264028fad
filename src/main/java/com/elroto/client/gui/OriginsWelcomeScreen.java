/*
 * Shows the quiz welcome dialogue above the player's original origin, drawing that origin's icon
 * and name, and places two stacked choice buttons above the dialogue box. The first button clears
 * quiz progress, stores the original origin id in OriginQuizSession and moves to QuizModeScreen.
 * The second skips the quiz and opens OriginPersonalitySelectScreen with the same id. The origin
 * is looked up in the registry on every render, and an id the registry rejects falls back to
 * Origin.EMPTY instead of breaking the frame.
 */
package com.elroto.client.gui;

import com.elroto.client.QuizSession;
import com.elroto.origins.OriginQuizSession;

import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginRegistry;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class OriginsWelcomeScreen extends OriginScreenBase {
    private static final int ICON_SIZE = 54;
    private static final int DIALOGUE_HEIGHT = 58;

    /**
     * Kept for the life of the screen and passed unchanged to whichever screen the player picks
     * next.
     */
    private final class_2960 originalOriginId;

    public OriginsWelcomeScreen(class_2960 originalOriginId) {
        super(class_2561.method_43470("PMD Personality Quiz"));
        this.originalOriginId = originalOriginId;
    }

    @Override
    protected void method_25426() {
        method_37067();
        List<String> choices = List.of("Yup, go ahead!", "No, I wanna choose the personality");
        int choiceWidth = getLargestTextBoxWidth(choices);
        int choiceX = getChoiceX(choiceWidth);
        int dialogueY = getDialogueBoxY(DIALOGUE_HEIGHT);
        // Two buttons of 34 pixels plus one 3-pixel gap give 71, so the first button starts 76
        // pixels above the dialogue box and the second starts 37 pixels below the first.
        int totalChoicesHeight = choices.size() * 34
                + (choices.size() - 1) * 3;
        int startY = dialogueY - 5 - totalChoicesHeight;

        method_37063(new OriginChoiceButton(choiceX, startY, choiceWidth, 34,
                class_2561.method_43470("No problem, go ahead!"), () -> {
            // The session is reset before switching, so the first question screen starts from
            // cleared progress.
            QuizSession.reset();
            OriginQuizSession.setOriginalOriginId(originalOriginId);
            field_22787.method_1507(new QuizModeScreen());
        }));
        method_37063(new OriginChoiceButton(choiceX, startY + 34
                + 3, choiceWidth, 34,
                class_2561.method_43470("No, I wanna choose the personality"), () ->
                field_22787.method_1507(new OriginPersonalitySelectScreen(originalOriginId))));
    }

    /**
     * Only IllegalArgumentException is caught, so any other failure from the registry still
     * propagates out of the render call.
     */
    private Origin getOriginalOrigin() {
        try {
            return OriginRegistry.get(originalOriginId);
        } catch (IllegalArgumentException ignored) {
            return Origin.EMPTY;
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        drawAnimatedBackground(graphics);
        Origin origin = getOriginalOrigin();
        drawOriginIconBox(graphics, origin, ICON_SIZE);
        drawOriginName(graphics, origin, field_22789 / 2, 66);

        int boxX = getDialogueBoxX();
        int boxY = getDialogueBoxY(DIALOGUE_HEIGHT);
        int boxWidth = getDialogueBoxWidth();
        drawTextBox(graphics, boxX, boxY, boxWidth, DIALOGUE_HEIGHT);
        drawWrappedText(graphics,
                "Welcome! This is the portal that leads to the world of Minecraft! But before I can let you through, I have several questions for you. You need to answer them sincerely, would you like to answer them?",
                boxX + 8, boxY + 10, boxWidth - 16);

        super.method_25394(graphics, mouseX, mouseY, delta);
    }
}
