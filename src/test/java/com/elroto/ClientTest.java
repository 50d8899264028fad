/*
 * Runs the quiz's client flow end to end against the game harness it extends. Each test joins
 * players, ticks, presses keys and clicks buttons by label, then checks the open screen, its texts
 * and labels, and the player's stored quiz data. It covers the Y key, disconnect clean-up, the
 * welcome screen, the length choice, scoring, the result pages and their final choice, the
 * personality picker and the traits screen. Some steps depend on earlier session state: the result
 * pages read the original origin that the welcome screen stores in OriginQuizSession.
 */
package com.elroto;

import static org.junit.jupiter.api.Assertions.*;

import com.elroto.client.ClientQuizNetworking;
import com.elroto.client.QuizSession;
import com.elroto.client.gui.*;
import com.elroto.origins.OriginQuizSession;
import com.elroto.origins.OriginsQuizNetworking;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_339;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientTest extends GameTest {
    /**
     * The two origins the tests use. Results for "brave" and "jolly" are expected to reach a page
     * reading "The Blazeborn Origin!".
     */
    private static final class_2960 BLAZEBORN = new class_2960("origins", "blazeborn");
    private static final class_2960 MERLING = new class_2960("origins", "merling");

    /**
     * Joins every text of the current screen with spaces, so one contains check can cover text
     * that is drawn as separate pieces.
     */
    private static String screenText() {
        return String.join(" ", CLIENT.screenTexts());
    }

    /**
     * Labels of the current screen's children, in order. A screen must be open, or currentScreen
     * is null.
     */
    private static List<String> buttons() {
        return CLIENT.currentScreen.children().stream().map(button -> button.method_25369().getString()).toList();
    }

    /**
     * The single tick after the click lets the next screen or state appear. The "Try the quiz
     * again" step calls CLIENT.click directly so it can inspect the screen before that tick.
     */
    private static void click(String label) {
        CLIENT.click(label);
        tick(1);
    }

    /** A joined player whose base origin is the one given and who has answered nothing yet. */
    private static class_3222 joinWithOrigin(class_2960 origin) {
        class_3222 player = join();
        // Strips "origins:" and passes the bare path, so only ids in that namespace work here. The
        // tick afterwards is what lets the welcome screen open.
        chooseOrigin(player, origin.toString().substring("origins:".length()));
        tick(1);
        return player;
    }

    @Test
    void keyBindingIsRegisteredAndNamed() throws IOException {
        // The first registered key binding must default to Y. Its translation key and category
        // must both appear as quoted strings in the en_us language file.
        class_304 key = CLIENT.keyBindings.get(0);
        assertEquals(GLFW.GLFW_KEY_Y, key.code);
        try (InputStream lang = getClass().getResourceAsStream("/assets/pokemon-personality-quiz/lang/en_us.json")) {
            String names = new String(lang.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(names.contains("\"" + key.translationKey + "\"") && names.contains("\"" + key.category + "\""));
        }
    }

    @Test
    void yShowsTheCurrentAbilitiesAndEscClosesOnlyWhenCompleted() {
        // Pressing Y while disconnected must leave nothing behind: after rejoining, no screen is
        // open.
        join();
        CLIENT.disconnect();
        CLIENT.pressKey(GLFW.GLFW_KEY_Y);
        tick(1);
        join();
        assertNull(CLIENT.currentScreen);

        // With no personality yet, Y opens a screen whose only button is "Leave", and Escape does
        // not close it.
        CLIENT.pressKey(GLFW.GLFW_KEY_Y);
        tick(1);
        assertEquals(List.of("Leave"), buttons());
        CLIENT.pressKey(class_310.ESCAPE);
        assertNotNull(CLIENT.currentScreen);

        // Once a personality is sent, Y shows its traits and Escape does close the screen.
        ClientQuizNetworking.sendPersonality("brave");
        CLIENT.pressKey(GLFW.GLFW_KEY_Y);
        tick(1);
        assertTrue(screenText().contains("Brave personality: + Fierce: deals more damage"));
        CLIENT.pressKey(class_310.ESCAPE);
        assertNull(CLIENT.currentScreen);
    }

    @Test
    void disconnectClearsBothSessions() {
        join();
        OriginQuizSession.setOriginalOriginId(MERLING);
        // After disconnecting, both the stored original origin and the quiz scores must be gone.
        QuizSession.addPoints(Map.of("calm", 3));
        CLIENT.disconnect();
        assertNull(OriginQuizSession.getOriginalOriginId());
        assertEquals(0, QuizSession.getScore("calm"));
    }

    @Test
    void welcomeLeadsToTheQuizOrThePicker() {
        joinWithOrigin(MERLING);
        assertTrue(screenText().contains("Merling Welcome!"));
        click("No, I wanna choose the personality");
        assertInstanceOf(OriginPersonalitySelectScreen.class, CLIENT.currentScreen);
        // Opens the welcome screen directly for Blazeborn. Accepting the quiz leads to the length
        // choice and records Blazeborn as the original origin.
        CLIENT.method_1507(new OriginsWelcomeScreen(BLAZEBORN));
        click("No problem, go ahead!");
        assertInstanceOf(QuizModeScreen.class, CLIENT.currentScreen);
        assertEquals(BLAZEBORN, OriginQuizSession.getOriginalOriginId());
    }

    @Test
    void modeChoosesTheQuizLength() {
        // The short quiz is QuizSession.QUESTIONS_PER_QUIZ questions (10 here), and the full quiz
        // is QuizData.QUESTIONS.size() (12).
        CLIENT.method_1507(new QuizModeScreen());
        click("Short quiz (10 questions)");
        assertTrue(CLIENT.screenTexts().contains("1 / 10"));
        CLIENT.method_1507(new QuizModeScreen());
        click("Full quiz (12 questions)");
        assertTrue(CLIENT.screenTexts().contains("1 / 12"));
    }

    /** Answers every question with its first answer; returns the personality that scores. */
    private static String answerWholeQuiz() {
        // The answer to click is looked up through QuizSession.getCurrentQuestionIndex rather than
        // by loop count, so the question order can differ from QUESTIONS.
        CLIENT.method_1507(new QuizModeScreen());
        click("Full quiz (12 questions)");
        Map<String, Integer> totals = new java.util.HashMap<>();
        for (int answered = 0; answered < QuizData.QUESTIONS.size(); answered++) {
            assertTrue(CLIENT.screenTexts().contains((answered + 1) + " / 12"));
            QuizData.Answer first = QuizData.QUESTIONS.get(QuizSession.getCurrentQuestionIndex()).answers.get(0);
            first.points.forEach((personality, points) -> totals.merge(personality, points, Integer::sum));
            click(first.text);
        }
        // Reproduces the tie rule. The search starts at PERSONALITIES[0], and only a strictly
        // higher total replaces the leader, so if hardy and brave both reach 5, hardy stays.
        String best = QuizData.PERSONALITIES[0];
        for (String personality : QuizData.PERSONALITIES) {
            if (totals.getOrDefault(personality, 0) > totals.getOrDefault(best, 0)) best = personality;
        }
        return best;
    }

    @Test
    void quizScoresIntoTheResultScreen() {
        joinWithOrigin(MERLING);
        String expected = answerWholeQuiz();
        assertInstanceOf(OriginQuizResultScreen.class, CLIENT.currentScreen);
        assertTrue(screenText().contains("The " + QuizData.displayName(expected) + " type!"));
    }

    /** From the result's first page to the final choice, for a result suggesting Blazeborn. */
    private static void resultPagesToFinalChoice(String personality) {
        // Clicks Next until the Blazeborn page shows, then once more to reach the three-way
        // choice. If that page never appears, the loop does not end.
        CLIENT.method_1507(new OriginQuizResultScreen(personality, OriginQuizSession.getOriginalOriginId()));
        while (!screenText().contains("The Blazeborn Origin!")) {
            click("Next");
        }
        click("Next");
        assertEquals(List.of("Keep both results", "Keep just my old Origin", "Try the quiz again"), buttons());
    }

    @Test
    void resultPagesShowTheSuggestedOrigin() {
        resultPagesToFinalChoice("brave");
        // An empty personality has no suggested origin, so the page after the first shows the
        // not-found message.
        CLIENT.method_1507(new OriginQuizResultScreen("", MERLING));
        click("Next");
        assertTrue(screenText().contains("The suggested Origin could not be found."));
    }

    @Test
    void finalChoiceKeepsBothOrTheOldOriginOrRetries() {
        // "Keep just my old Origin" leaves Merling selected but stores the quiz personality. "Keep
        // both results" switches to Blazeborn. "Try the quiz again" opens the length choice at
        // once, and after one tick the completed flag is cleared and the welcome screen is back.
        class_3222 player = joinWithOrigin(MERLING);
        resultPagesToFinalChoice("jolly");
        click("Keep just my old Origin");
        assertEquals(MERLING, OriginsQuizNetworking.getSelectedOriginId(player));
        assertEquals("jolly", data(player).elroTo$getPersonality());

        resultPagesToFinalChoice("brave");
        click("Keep both results");
        assertEquals(BLAZEBORN, OriginsQuizNetworking.getSelectedOriginId(player));
        assertEquals("brave", ClientQuizNetworking.currentPersonality());

        resultPagesToFinalChoice("brave");
        CLIENT.click("Try the quiz again");
        assertInstanceOf(QuizModeScreen.class, CLIENT.currentScreen);
        tick(1);
        assertFalse(data(player).elroTo$hasCompleted());
        assertInstanceOf(OriginsWelcomeScreen.class, CLIENT.currentScreen);
    }

    @Test
    void pickerOffersSixteenInTwoColumnsAndSendsTheChoice() {
        // The picker has sixteen buttons. Buttons 0 and 7 share an x, so the first column holds
        // eight, and buttons 0 and 8 share a y, so the second column starts at the top. Choosing,
        // going back, choosing again and accepting closes the screen and stores "quirky" as
        // completed.
        class_3222 player = joinWithOrigin(MERLING);
        click("No, I wanna choose the personality");
        List<class_339> choices = CLIENT.currentScreen.children();
        assertEquals(16, choices.size());
        assertEquals(choices.get(0).method_46426(), choices.get(7).method_46426());
        assertEquals(choices.get(0).method_46427(), choices.get(8).method_46427());
        click("Quirky");
        click("I want to choose another personality");
        click("Quirky");
        click("Accept and continue");
        assertNull(CLIENT.currentScreen);
        assertEquals("quirky", data(player).elroTo$getPersonality());
        assertTrue(data(player).elroTo$hasCompleted());
    }

    @Test
    void traitsScreenListsTraitsAndOffersThreeWays() {
        class_3222 player = joinWithOrigin(MERLING);
        // The traits screen lists the traits of "jolly". Its three buttons lead to the picker, the
        // length choice, or keep the result, which also selects Blazeborn.
        CLIENT.method_1507(new OriginPersonalityTraitsScreen("jolly", BLAZEBORN));
        assertTrue(screenText().contains("You are: Jolly + Happiness + Quick Feet - Clumsy"));
        click("Choose Personality");
        assertInstanceOf(OriginPersonalitySelectScreen.class, CLIENT.currentScreen);
        CLIENT.method_1507(new OriginPersonalityTraitsScreen("jolly", BLAZEBORN));
        click("Try Quiz Again");
        assertInstanceOf(QuizModeScreen.class, CLIENT.currentScreen);
        CLIENT.method_1507(new OriginPersonalityTraitsScreen("jolly", BLAZEBORN));
        click("Keep this result");
        assertEquals(BLAZEBORN, OriginsQuizNetworking.getSelectedOriginId(player));
        assertEquals("jolly", data(player).elroTo$getPersonality());
    }
}
