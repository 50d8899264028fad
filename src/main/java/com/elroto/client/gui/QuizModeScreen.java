/*
 * Offers two stacked buttons for a short or a full quiz. Either button resets QuizSession to that
 * number of questions and opens QuizScreen. Layout and drawing come from QuizScreenBase: the
 * buttons sit right-aligned just above a 58-px dialogue box that holds the prompt.
 */
package com.elroto.client.gui;

import com.elroto.QuizData;
import com.elroto.client.QuizSession;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/**
 * Lets the player choose the quiz's length before the first question.
 */
@Environment(EnvType.CLIENT)
public class QuizModeScreen extends QuizScreenBase {
    /**
     * Shared by method_25426 and method_25394 so that the button column is computed against the
     * same box that gets drawn.
     */
    private static final int DIALOGUE_HEIGHT = 58;

    public QuizModeScreen() {
        super(class_2561.method_43470("Quiz Length"));
    }

    @Override
    protected void method_25426() {
        this.method_37067();
        String shortQuiz = "Short quiz (" + QuizSession.QUESTIONS_PER_QUIZ + " questions)";
        String fullQuiz = "Full quiz (" + QuizData.QUESTIONS.size() + " questions)";
        // Both buttons take the wider label's box width, so they line up and neither label is cut.
        int choiceWidth = this.getLargestTextBoxWidth(List.of(shortQuiz, fullQuiz));
        int choiceX = this.getChoiceX(choiceWidth);
        // Two 34-px buttons with a 3-px gap, ending 5 px above the dialogue box.
        int startY = this.getDialogueBoxY(DIALOGUE_HEIGHT) - 5 - (2 * 34 + 3);

        this.method_37063(new OriginChoiceButton(choiceX, startY, choiceWidth, 34,
                class_2561.method_43470(shortQuiz), () -> start(QuizSession.QUESTIONS_PER_QUIZ)));
        this.method_37063(new OriginChoiceButton(choiceX, startY + 34 + 3, choiceWidth, 34,
                class_2561.method_43470(fullQuiz), () -> start(QuizData.QUESTIONS.size())));
    }

    /**
     * The session is reset before QuizScreen opens. The test sees the new screen start at "1 / 10"
     * or "1 / 12" to match the button pressed.
     */
    private void start(int questionCount) {
        QuizSession.reset(questionCount);
        this.field_22787.method_1507(new QuizScreen());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The background is painted first so the box and prompt land on top of it. The offsets
        // boxX + 8 and boxWidth - 16 keep the wrapped prompt 8 px inside each side of the box.
        this.drawAnimatedBackground(graphics);
        int boxX = this.getDialogueBoxX();
        int boxY = this.getDialogueBoxY(DIALOGUE_HEIGHT);
        int boxWidth = this.getDialogueBoxWidth();
        this.drawTextBox(graphics, boxX, boxY, boxWidth, DIALOGUE_HEIGHT);
        this.drawWrappedText(graphics, "How many questions would you like to answer?", boxX + 8, boxY + 10, boxWidth - 16);
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }
}
