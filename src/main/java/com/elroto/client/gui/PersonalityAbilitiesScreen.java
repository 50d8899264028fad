/*
 * Presents the abilities of one personality in a tall dialogue box and offers one to three
 * buttons, depending on how the screen was built. The buttons send the choice to the server,
 * restart the quiz or return to personality selection. A non-null selectedOriginId gives three
 * options: keep both results, keep only the old origin, or retry. displayOnly gives a single
 * button that only closes the screen. Otherwise resultMode switches between quiz-result wording
 * and picked-personality wording. Each final choice goes through ClientQuizNetworking and then
 * closes the screen by setting a null screen.
 */
package com.elroto.client.gui;

import com.elroto.QuizData;
import com.elroto.client.ClientQuizNetworking;
import com.elroto.client.QuizSession;
import com.elroto.origins.OriginQuizSession;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class PersonalityAbilitiesScreen extends QuizScreenBase {
    private static final String ABILITY_TEXT = "Here are the traits of the ";
    private static final String[] PERSONALITY_OPTIONS = {"Accept and continue", "I want to choose another personality"};
    private static final String[] RESULT_OPTIONS = {"Keep this result", "Try the quiz again"};
    private static final String EXIT_OPTION = "Leave";

    private static final int DIALOGUE_HEIGHT = 104;
    private final String personality;
    /**
     * True when the personality came from finishing the quiz, so the second button restarts the
     * quiz instead of going back to manual selection.
     */
    private final boolean resultMode;
    /**
     * Also gates whether the escape override at the end of the class can answer true.
     */
    public final boolean displayOnly;
    /**
     * Non-null only through the three-argument origin constructor, which forces resultMode and
     * displayOnly to false; it is checked first whenever options and actions are chosen.
     */
    private final class_2960 selectedOriginId;
    /**
     * Sent as the origin when the player keeps only the old origin; in the other modes navigation
     * reads OriginQuizSession instead.
     */
    private final class_2960 originalOriginId;

    public PersonalityAbilitiesScreen(String personality) {
        this(personality, false);
    }

    public PersonalityAbilitiesScreen(String personality, boolean resultMode) {
        this(personality, resultMode, false);
    }

    public PersonalityAbilitiesScreen(String personality, class_2960 selectedOriginId, class_2960 originalOriginId) {
        super(class_2561.method_43470("Personality Abilities"));
        this.personality = personality;
        this.resultMode = false;
        this.displayOnly = false;
        this.selectedOriginId = selectedOriginId;
        this.originalOriginId = originalOriginId;
    }

    public PersonalityAbilitiesScreen(String personality, boolean resultMode, boolean displayOnly) {
        super(class_2561.method_43470("Personality Abilities"));
        this.personality = personality;
        this.resultMode = resultMode;
        this.displayOnly = displayOnly;
        this.selectedOriginId = null;
        this.originalOriginId = null;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The origin mode is tested first, so a screen with a selected origin never shows the
        // display-only or result labels.
        String[] options = selectedOriginId != null
                ? new String[]{"Keep both results", "Keep just my old Origin", "Try the quiz again"}
                : displayOnly ? new String[]{EXIT_OPTION} : resultMode ? RESULT_OPTIONS : PERSONALITY_OPTIONS;

        int optionWidth = getLargestTextBoxWidth(List.of(options));
        int optionX = getChoiceX(optionWidth);
        int dialogueY = getDialogueBoxY(DIALOGUE_HEIGHT);
        // Equals one 34-pixel button plus the 3-pixel gap used in the height sum, so buttons stack
        // without overlapping; three buttons need 108 pixels and start 113 above the dialogue box.
        int optionSpacing = 37;
        int totalOptionsHeight = options.length * 34
                + (options.length - 1) * 3;
        int optionY = dialogueY - 5 - totalOptionsHeight;

        // The first button always exists: in display-only mode it only closes, in origin mode it
        // sends the quiz-picked origin with the personality, and otherwise it sends just the
        // personality.
        method_37063(new OriginChoiceButton(optionX, optionY, optionWidth, 34,
                class_2561.method_43470(options[0]), () -> {
            if (displayOnly) {
                field_22787.method_1507(null);
            } else if (selectedOriginId != null) {
                ClientQuizNetworking.sendFinalOriginAndPersonality(personality, selectedOriginId);
                field_22787.method_1507(null);
            } else {
                ClientQuizNetworking.sendPersonality(personality);
                field_22787.method_1507(null);
            }
        }));

        // Display-only screens stop after one button, so their one-entry options array is never
        // read past index zero.
        if (displayOnly) {
            return;
        }

        method_37063(new OriginChoiceButton(optionX, optionY + optionSpacing, optionWidth,
                34, class_2561.method_43470(options[1]), () -> {
            if (selectedOriginId != null) {
                ClientQuizNetworking.sendFinalOriginAndPersonality(personality, originalOriginId);
                field_22787.method_1507(null);
            } else if (resultMode) {
                // Clears the local session and asks the server to reset before opening the mode
                // screen, so both sides begin a fresh quiz.
                QuizSession.reset();
                ClientQuizNetworking.sendReset();
                field_22787.method_1507(new QuizModeScreen());
            } else {
                field_22787.method_1507(new OriginPersonalitySelectScreen(OriginQuizSession.getOriginalOriginId()));
            }
        }));

        // Only origin mode adds a third button, because it is the only mode whose options array
        // has three entries.
        if (selectedOriginId != null) {
            method_37063(new OriginChoiceButton(optionX, optionY + optionSpacing * 2, optionWidth,
                    34, class_2561.method_43470(options[2]), () -> {
                QuizSession.reset();
                ClientQuizNetworking.sendReset();
                field_22787.method_1507(new QuizModeScreen());
            }));
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        drawAnimatedBackground(graphics);

        int dialogueX = getDialogueBoxX();
        int dialogueY = getDialogueBoxY(DIALOGUE_HEIGHT);
        int dialogueWidth = getDialogueBoxWidth();
        drawTextBox(graphics, dialogueX, dialogueY, dialogueWidth, DIALOGUE_HEIGHT);
        drawWrappedText(graphics, ABILITY_TEXT + QuizData.displayName(personality) + " personality:",
                dialogueX + 9, dialogueY + 9,
                dialogueWidth - 18);

        // Ability lines start 20 pixels below the heading. Each line advances by one font line
        // height plus 2, so an ability that wraps still gets room for only one line.
        int abilityY = dialogueY + 29;
        for (String ability : PersonalityDescriptions.getAbilities(personality)) {
            drawWrappedText(graphics, ability, dialogueX + 9, abilityY,
                    dialogueWidth - 18);
            abilityY += field_22793.field_1811 + 2;
        }

        super.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25422() {
        return displayOnly && ClientQuizNetworking.quizCompleted()
                && personality != null && !personality.isBlank();
    }
}
