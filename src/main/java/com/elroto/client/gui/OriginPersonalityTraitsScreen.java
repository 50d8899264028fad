/*
 * Shows the traits of a chosen personality under the selected Origin's icon and name, and offers
 * three next steps. Keep this result sends the personality and Origin to the server and closes the
 * screen. Choose Personality opens OriginPersonalitySelectScreen for the same Origin. Try Quiz
 * Again resets QuizSession, stores the Origin in OriginQuizSession if none is stored, and opens
 * QuizModeScreen.
 */
package com.elroto.client.gui;

import com.elroto.QuizData;
import com.elroto.client.ClientQuizNetworking;
import com.elroto.client.QuizSession;
import com.elroto.origins.OriginQuizSession;
import com.elroto.traits.PersonalityTrait;
import com.elroto.traits.PersonalityTraits;

import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginRegistry;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class OriginPersonalityTraitsScreen extends OriginScreenBase {

    private static final int ICON_SIZE = 54;
    private static final int DIALOGUE_HEIGHT = 118;

    /**
     * personality selects the trait list and display name; selectedOriginId is sent on keep and
     * passed on to the other screens.
     */
    private final String personality;
    private final class_2960 selectedOriginId;

    public OriginPersonalityTraitsScreen(String personality, class_2960 selectedOriginId) {
        super(class_2561.method_43470("Personality Traits"));
        this.personality = personality;
        this.selectedOriginId = selectedOriginId;
    }

    @Override
    protected void method_25426() {
        this.method_37067();

        List<String> choices = List.of(
                "Keep this result",
                "Choose personality",
                "Try quiz again"
        );

        // All three buttons share the width of the widest string in choices so they line up; the
        // width comes from these list strings, not from the labels passed to the buttons below.
        int choiceWidth = this.getLargestTextBoxWidth(choices);
        int choiceX = this.getChoiceX(choiceWidth);
        // Buttons are 34 tall and stacked at 62, 99 and 136, leaving 3 pixels between each.
        int startY = 62;

        this.method_37063(new OriginChoiceButton(
                choiceX,
                startY,
                choiceWidth,
                34,
                class_2561.method_43470("Keep this result"),
                () -> {
                    ClientQuizNetworking.sendFinalOriginAndPersonality(personality, selectedOriginId);
                    // Passing null closes this screen once the result has been sent.
                    this.field_22787.method_1507(null);
                }
        ));

        this.method_37063(new OriginChoiceButton(
                choiceX,
                startY + 34 + 3,
                choiceWidth,
                34,
                class_2561.method_43470("Choose Personality"),
                () -> this.field_22787.method_1507(
                        new OriginPersonalitySelectScreen(selectedOriginId)
                )
        ));

        this.method_37063(new OriginChoiceButton(
                choiceX,
                startY + 74,
                choiceWidth,
                34,
                class_2561.method_43470("Try Quiz Again"),
                () -> {
                    // The run is reset before QuizModeScreen opens, so the new attempt starts with
                    // zero scores and a fresh shuffle.
                    QuizSession.reset();

                    // Set only if empty, so the Origin the flow started with survives repeated
                    // attempts.
                    if (OriginQuizSession.getOriginalOriginId() == null) {
                        OriginQuizSession.setOriginalOriginId(selectedOriginId);
                    }

                    this.field_22787.method_1507(
                            new QuizModeScreen()
                    );
                }
        ));
    }

    private Origin getOrigin() {
        try {
            return OriginRegistry.get(selectedOriginId);
        } catch (Exception ignored) {
            return Origin.EMPTY;
        }
    }

    /**
     * Upper-cases the first letter of each space-separated word and joins the words with single
     * spaces. For example, fast  swimmer becomes Fast Swimmer, because the empty word between the
     * two spaces is skipped. Null or empty input gives an empty string.
     */
    private String prettyTraitName(String id) {
        if (id == null || id.isEmpty()) {
            return "";
        }

        String[] words = id.split(" ");
        StringBuilder result = new StringBuilder();

        for (String word : words) {
            if (word.isEmpty()) {
                continue;
            }

            // A space goes before every word except the first, so no leading or trailing space
            // appears.
            if (!result.isEmpty()) {
                result.append(' ');
            }

            result.append(Character.toUpperCase(word.charAt(0)));

            if (word.length() > 1) {
                result.append(word.substring(1));
            }
        }

        return result.toString();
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

        // y tracks the next free row: drawWrappedComponent returns the position below its last
        // line, and 4 pixels are added after the heading and 2 after each trait.
        int y = boxY + 8;

        y = this.drawWrappedComponent(
                graphics,
                class_2561.method_43470("You are: " + QuizData.displayName(personality)),
                boxX + 8,
                y,
                boxWidth - 16
        ) + 4;

        List<PersonalityTrait> traits = PersonalityTraits.getTraits(personality);

        for (PersonalityTrait trait : traits) {
            // Plus marks a trait whose isPositive is true, minus every other trait.
            String sign = trait.isPositive() ? "+ " : "- ";

            y = this.drawWrappedComponent(
                    graphics,
                    class_2561.method_43470(sign + prettyTraitName(trait.getId())),
                    boxX + 8,
                    y,
                    boxWidth - 16
            ) + 2;
        }

        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }
}
