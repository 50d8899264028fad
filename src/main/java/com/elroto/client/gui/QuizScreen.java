/*
 * Runs one quiz question per screen instance. It reads the current question from QuizData using
 * QuizSession's index, draws it in a bottom dialogue box with a progress counter, and stacks the
 * answers as right-aligned buttons above that box. Picking an answer adds its points and advances
 * the session. It then opens a fresh QuizScreen, or, once the session reports finished,
 * OriginQuizResultScreen with the result and the stored original origin id. All progress lives in
 * QuizSession, so the screen itself holds no quiz state.
 */
package com.elroto.client.gui;

import com.elroto.QuizData;
import com.elroto.client.QuizSession;
import com.elroto.origins.OriginQuizSession;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class QuizScreen extends QuizScreenBase {
    private static final int ANSWER_BOX_HEIGHT = 34;
    private static final int ANSWER_BOX_SPACING = 3;
    private static final int ANSWER_RIGHT_MARGIN = 10;
    private static final int ANSWER_BOTTOM_GAP = 5;

    public QuizScreen() {
        super(class_2561.method_43470("Personality Quiz"));
        // Called here and again in init, so the question index is valid before any code indexes
        // QUESTIONS.
        QuizSession.ensureInitialized();
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        QuizSession.ensureInitialized();
        QuizData.Question question = QuizData.QUESTIONS.get(QuizSession.getCurrentQuestionIndex());
        List<String> answerTexts = new ArrayList<>();
        for (QuizData.Answer answer : question.answers) {
            answerTexts.add(answer.text);
        }
        int answerBoxWidth = getLargestTextBoxWidth(answerTexts);
        int answersX = field_22789 - answerBoxWidth - ANSWER_RIGHT_MARGIN;
        int dialogueHeight = 60;
        // Example: on a 240-pixel-tall screen with four answers, the stack is 4×34+3×3=145 high
        // and starts at 240−60−10−5−145=20, leaving a 5-pixel gap above the dialogue box.
        int answersY = field_22790 - dialogueHeight - 10 - ANSWER_BOTTOM_GAP;
        int totalAnswersHeight = question.answers.size() * ANSWER_BOX_HEIGHT
                + (question.answers.size() - 1) * ANSWER_BOX_SPACING;
        answersY -= totalAnswersHeight;
        int answerSpacing = ANSWER_BOX_HEIGHT + ANSWER_BOX_SPACING;

        for (int i = 0; i < question.answers.size(); i++) {
            QuizData.Answer answer = question.answers.get(i);
            int buttonY = answersY + i * answerSpacing;
            method_37063(new OriginChoiceButton(answersX, buttonY, answerBoxWidth, ANSWER_BOX_HEIGHT,
                    class_2561.method_43470(answer.text), () -> chooseAnswer(answer)));
        }
    }

    private void chooseAnswer(QuizData.Answer answer) {
        // Points are added before advancing, so this answer already counts toward the finished
        // check and the result that follows.
        QuizSession.addPoints(answer.points);
        QuizSession.nextQuestion();
        if (QuizSession.isFinished()) {
            field_22787.method_1507(new OriginQuizResultScreen(QuizSession.getResult(), OriginQuizSession.getOriginalOriginId()));
            return;
        }
        // A new screen is built for the next question, so its buttons come from a fresh init
        // against the advanced index.
        field_22787.method_1507(new QuizScreen());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        drawAnimatedBackground(graphics);
        QuizData.Question question = QuizData.QUESTIONS.get(QuizSession.getCurrentQuestionIndex());
        int dialogueHeight = 60;
        int dialogueWidth = field_22789 - 16;
        int dialogueX = 8;
        int dialogueY = field_22790 - dialogueHeight - 10;
        drawTextBox(graphics, dialogueX, dialogueY, dialogueWidth, dialogueHeight);
        drawWrappedText(graphics, question.question, dialogueX + 9, dialogueY + 9,
                dialogueWidth - 18);

        // Capped by the size of the question list, so the total never exceeds the available
        // questions; the shown number is answered count plus one, so the first question reads 1.
        int totalQuestions = Math.min(QuizSession.getQuestionsPerQuiz(), QuizData.QUESTIONS.size());
        String counter = (QuizSession.getAnsweredQuestions() + 1) + " / " + totalQuestions;
        graphics.method_51439(
                field_22793,
                class_2561.method_43470(counter),
                5,
                5,
                -1,
                true
        );

        super.method_25394(graphics, mouseX, mouseY, delta);
    }
}
