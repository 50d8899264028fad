/*
 * Holds the fixed quiz content: twelve questions of four answers each, and the ordered list of
 * sixteen personality names. Each answer carries a map from one or two personality names to
 * points. The private helpers q and a build the immutable Question and Answer holders that fill
 * QUESTIONS. Callers sum the answer maps per personality, let PERSONALITIES settle ties, and use
 * isValidPersonality and displayName to check a name and show it.
 */
package com.elroto;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The quiz questions and the 16 personalities. Each answer adds points to a few personalities.
 */
public final class QuizData {
    /**
     * The order breaks ties: on equal scores the earlier personality wins.
     */
    public static final String[] PERSONALITIES = {"hardy", "docile", "brave", "jolly", "impish", "naive",
            "timid", "hasty", "sassy", "calm", "relaxed", "lonely", "quirky", "quiet", "rash", "bold"};

    /**
     * Built once when the class loads. The full quiz uses all of these, so QUESTIONS.size() (12)
     * is the length QuizModeScreen offers and the test expects. Points in this data run from 1 to
     * 3; for example, the first answer of the first question adds 2 to "calm" and 1 to "docile".
     * List.of and Map.of reject null elements, so a null here fails class initialisation instead
     * of surfacing later.
     */
    public static final List<Question> QUESTIONS = List.of(
            q("A friend is running late to meet you. What do you do?",
                    a("Wait for them patiently", "calm", 2, "docile", 1),
                    a("Go out and look for them", "hasty", 2, "brave", 1),
                    a("Hide and spook them later", "impish", 3),
                    a("Leave and go on alone", "lonely", 2, "bold", 1)),
            q("Exploring an old ruin, you find a locked door. What now?",
                    a("Kick it down!", "rash", 3, "hardy", 1),
                    a("Search for a key nearby", "quiet", 2, "calm", 1),
                    a("Knock and wait politely", "naive", 2, "docile", 2),
                    a("Turn back, it feels creepy", "timid", 3)),
            q("Your team is losing a big match. How do you feel?",
                    a("Fired up to turn it around", "hardy", 3, "brave", 1),
                    a("Who cares? It's still fun!", "jolly", 3),
                    a("It's clearly their fault", "sassy", 2, "bold", 1),
                    a("Nervous and shaky", "timid", 2)),
            q("Someone hands you a strange, glowing fruit. Do you eat it?",
                    a("Yum! Down it goes", "naive", 2, "rash", 2),
                    a("Maybe later...", "relaxed", 2, "timid", 1),
                    a("Let a friend try it first", "impish", 2, "sassy", 1),
                    a("No, I'd rather juggle it", "quirky", 3)),
            q("It's a free, lazy afternoon. What's your plan?",
                    a("A long nap in the sun", "relaxed", 3),
                    a("Read a book by myself", "quiet", 2, "lonely", 2),
                    a("Throw a party!", "jolly", 2, "bold", 1),
                    a("Train until I drop", "hardy", 2, "hasty", 1)),
            q("A classmate takes credit for your idea. What do you do?",
                    a("Call them out in public", "bold", 3, "sassy", 1),
                    a("Let it go, it's no big deal", "docile", 3),
                    a("Sulk quietly in a corner", "lonely", 3),
                    a("Plan a little payback", "impish", 2, "quirky", 1)),
            q("You hear an odd noise outside in the middle of the night. What do you do?",
                    a("Go check it out myself", "brave", 3),
                    a("Pull the blanket over my head", "timid", 3),
                    a("Yell \"Who's there?!\"", "bold", 2, "rash", 2),
                    a("Maybe it's a friendly ghost!", "naive", 2, "quirky", 1)),
            q("A friend tells you a big secret. Can you keep it?",
                    a("Yes, a promise is a promise", "hardy", 2, "docile", 1),
                    a("I never talk much anyway", "quiet", 3),
                    a("Well... I might tell one", "sassy", 2, "naive", 1),
                    a("What secret? I forgot it", "relaxed", 2, "quirky", 1)),
            q("You're stuck at the back of a very long line. How do you react?",
                    a("Ugh! Hurry up already!", "hasty", 3),
                    a("Chat with the people nearby", "jolly", 2, "naive", 1),
                    a("Stay cool and wait my turn", "calm", 3),
                    a("Sneak up to the front", "rash", 2, "impish", 1)),
            q("Your teacher gives you a huge pile of homework. What do you do?",
                    a("Do it all right now!", "hasty", 2, "hardy", 1),
                    a("A little bit every day", "calm", 2, "quiet", 1),
                    a("That's tomorrow's problem", "relaxed", 3),
                    a("Fold it into paper hats", "quirky", 3)),
            q("A stranger trips and drops all of their things. What do you do?",
                    a("Rush over to help", "brave", 2, "hasty", 1),
                    a("Giggle a bit, then help", "sassy", 3),
                    a("Help, then slip away", "quiet", 2, "lonely", 1),
                    a("Freeze, not sure what to do", "timid", 1, "naive", 1)),
            q("You're picking a team for a long adventure. Who do you want along?",
                    a("Anyone, as long as I lead", "bold", 2, "brave", 2),
                    a("I'll follow whoever leads", "docile", 2),
                    a("I'd rather go alone", "lonely", 3),
                    a("Whoever is the most fun", "jolly", 2, "quirky", 1)));

    /**
     * Only static data and helpers; no instances are made.
     */
    private QuizData() {
    }

    /**
     * The varargs array goes through List.of, so the answers keep the order written and the list
     * cannot be modified afterwards.
     */
    private static Question q(String question, Answer... answers) {
        return new Question(question, List.of(answers));
    }

    /**
     * Builds an answer that scores a single personality, held in an unmodifiable Map.of map.
     */
    private static Answer a(String text, String p, int v) {
        return new Answer(text, Map.of(p, v));
    }

    /**
     * Map.of throws IllegalArgumentException when p equals p2, so an answer such as a(text,
     * "calm", 1, "calm", 2) would stop QuizData from loading.
     */
    private static Answer a(String text, String p, int v, String p2, int v2) {
        return new Answer(text, Map.of(p, v, p2, v2));
    }

    /**
     * "brave" gives "Brave"; null and "" give "".
     */
    public static String displayName(String personality) {
        // Only the first character is changed and the rest is kept as given, so "quick" gives
        // "Quick". PersonalityDescriptions applies this to each word of a trait id, turning "quick
        // feet" into "Quick Feet".
        return personality == null || personality.isEmpty() ? ""
                : Character.toUpperCase(personality.charAt(0)) + personality.substring(1);
    }

    /**
     * Case-sensitive; null and unknown names are invalid.
     */
    public static boolean isValidPersonality(String personality) {
        // Searches a fixed-size list view over the sixteen-element array using equals. That makes
        // the check case-sensitive, and a null argument finds nothing because the array holds no
        // null.
        return Arrays.asList(PERSONALITIES).contains(personality);
    }

    /**
     * Plain holder for a prompt and its answers; the fields are final but the list is stored as
     * passed in, and q passes an unmodifiable one.
     */
    public static final class Question {
        public final String question;
        public final List<Answer> answers;

        public Question(String question, List<Answer> answers) {
            this.question = question;
            this.answers = answers;
        }
    }

    /**
     * points maps a personality name to the amount added to its score when this answer is picked;
     * the test's answerWholeQuiz adds them up with merge and Integer::sum.
     */
    public static final class Answer {
        public final String text;
        public final Map<String, Integer> points;

        public Answer(String text, Map<String, Integer> points) {
            this.text = text;
            this.points = points;
        }
    }
}
