/*
 * Static, client-only state for one quiz run. reset gives each personality a zero score and
 * shuffles the indices of all questions. The screens read getCurrentQuestionIndex, add the chosen
 * answer's points and call nextQuestion until isFinished, then getResult picks the winner. The
 * per-run question limit survives reset and changes only through reset(int).
 */
package com.elroto.client;

import com.elroto.QuizData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Holds the quiz state for a single run.
 */
@Environment(EnvType.CLIENT)
public class QuizSession {

    private static final Map<String, Integer> scores = new HashMap<>();
    /**
     * A shuffled permutation of indices into QuizData.QUESTIONS; only the first questionsPerQuiz
     * entries are asked.
     */
    private static final List<Integer> questionOrder = new ArrayList<>();
    /**
     * Position in questionOrder, which also counts the questions answered so far.
     */
    private static int currentQuestion = 0;

    public static final int QUESTIONS_PER_QUIZ = 10;
    private static int questionsPerQuiz = QUESTIONS_PER_QUIZ;

    public static void reset() {
        scores.clear();
        for (String p : QuizData.PERSONALITIES) {
            scores.put(p, 0);
        }

        questionOrder.clear();
        for (int i = 0; i < QuizData.QUESTIONS.size(); i++) {
            questionOrder.add(i);
        }
        Collections.shuffle(questionOrder);

        currentQuestion = 0;
    }

    public static void reset(int questionCount) {
        // Clamps the request to between 1 and the number of questions; with 30 questions, 0
        // becomes 1 and 50 becomes 30.
        questionsPerQuiz = Math.max(1, Math.min(questionCount, QuizData.QUESTIONS.size()));
        reset();
    }

    public static void ensureInitialized() {
        // Either collection being empty means reset has not run since the class loaded.
        if (scores.isEmpty() || questionOrder.isEmpty()) {
            reset();
        }
    }

    public static void addPoints(Map<String, Integer> points) {
        for (Map.Entry<String, Integer> entry : points.entrySet()) {
            String personality = entry.getKey();
            int amount = entry.getValue();
            // Keys missing from PERSONALITIES are still stored, but getResult only scans
            // PERSONALITIES, so their points never decide the result.
            scores.put(personality, scores.getOrDefault(personality, 0) + amount);
        }
    }

    public static int getCurrentQuestionIndex() {
        ensureInitialized();
        // Valid only while currentQuestion is below the list size, so callers check isFinished
        // before asking.
        return questionOrder.get(currentQuestion);
    }

    public static void nextQuestion() {
        currentQuestion++;
    }

    public static int getAnsweredQuestions() {
        return currentQuestion;
    }

    public static boolean isFinished() {
        // The min covers a limit larger than the shuffled list.
        int amountToAsk = Math.min(questionsPerQuiz, questionOrder.size());
        return currentQuestion >= amountToAsk;
    }

    public static int getQuestionsPerQuiz() {
        return questionsPerQuiz;
    }

    public static String getResult() {
        String bestPersonality = QuizData.PERSONALITIES[0];
        int bestScore = scores.getOrDefault(bestPersonality, 0);

        // Strict greater-than keeps the earlier personality on ties: if the first two both have 3
        // points and no other has more, the first wins. When every score is zero, the first
        // personality is returned.
        for (String personality : QuizData.PERSONALITIES) {
            int score = scores.getOrDefault(personality, 0);
            if (score > bestScore) {
                bestScore = score;
                bestPersonality = personality;
            }
        }

        return bestPersonality;
    }

    public static int getScore(String personality) {
        return scores.getOrDefault(personality, 0);
    }
}
