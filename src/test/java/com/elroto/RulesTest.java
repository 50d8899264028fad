/*
 * Checks the fixed rules behind the quiz: how QuizSession clamps the quiz length and breaks score
 * ties, which personality names QuizData accepts and how it capitalises them, the trait and origin
 * tables for each of the sixteen personalities, and the Origins helpers. The first three tests
 * call static helpers directly. Only the spawn-handler test joins a player, because moving between
 * worlds needs one.
 */
package com.elroto;

import static org.junit.jupiter.api.Assertions.*;

import com.elroto.client.QuizSession;
import com.elroto.origins.OriginSpawnHandler;
import com.elroto.origins.OriginsCompatibility;
import com.elroto.traits.PersonalityTraits;

import io.github.apace100.origins.origin.Origin;

import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/**
 * The rules the quiz and its screens rest on: scoring, names, the personality tables and the Origins helpers.
 */
class RulesTest extends GameTest {
    private static final class_2960 BLAZEBORN = new class_2960("origins", "blazeborn");

    @Test
    void quizLengthIsClampedAndTiesGoToTheEarliest() {
        // 25 is more than the question list holds, so the length is clamped down to its size, and
        // 0 is clamped up to 1.
        QuizSession.reset(25);
        assertEquals(QuizData.QUESTIONS.size(), QuizSession.getQuestionsPerQuiz());
        QuizSession.reset(0);
        assertEquals(1, QuizSession.getQuestionsPerQuiz());
        // bold and docile tie on 2 points, and docile is expected to win, so docile must come
        // earlier in the order QuizSession scores by; Map.of gives no iteration order to rely on.
        QuizSession.addPoints(Map.of("bold", 2, "docile", 2, "hardy", 1));
        assertEquals("docile", QuizSession.getResult());
        // QuizSession state is static and shared by every test in the JVM, so the default length
        // is put back for the tests that follow.
        QuizSession.reset(QuizSession.QUESTIONS_PER_QUIZ);
    }

    @Test
    void onlyTheSixteenNamesAreValid() {
        for (String personality : QuizData.PERSONALITIES) {
            assertTrue(QuizData.isValidPersonality(personality));
            assertTrue(PersonalityTraits.getTraits(personality).size() >= 2 && PersonalityTraits.getTraits(personality).size() <= 4);
            assertTrue(OriginsCompatibility.isValidBaseOrigin(OriginsCompatibility.getSuggestedOriginId(personality)));
        }
        // A capitalised valid name is rejected along with null, empty and unknown names, so the
        // check is case-sensitive.
        for (String invalid : new String[] {null, "", "Brave", "angry"}) {
            assertFalse(QuizData.isValidPersonality(invalid));
        }
        assertEquals("Brave", QuizData.displayName("brave"));
        // displayName must cope with an empty name as well as capitalise a real one.
        assertEquals("", QuizData.displayName(""));
    }

    @Test
    void onlyRegisteredOriginsOfTheLayerAreBaseOrigins() {
        assertTrue(OriginsCompatibility.isValidBaseOrigin(new class_2960("origins", "human")));
        assertFalse(OriginsCompatibility.isValidBaseOrigin(null));
        assertFalse(OriginsCompatibility.isValidBaseOrigin(new class_2960("origins", "dragon")));
        // An unknown personality gives the shared Origin.EMPTY instance, not null.
        assertSame(Origin.EMPTY, OriginsCompatibility.getSuggestedOrigin("angry"));
        assertEquals(BLAZEBORN, OriginsCompatibility.getSuggestedOrigin("jolly").getIdentifier());
    }

    @Test
    void spawnHandlerMovesOnlyWhenBlazebornIsGainedOrLost() {
        class_3222 player = join();
        chooseOrigin(player, "blazeborn");
        OriginSpawnHandler.handleBlazebornTransition(player, null, BLAZEBORN);
        assertEquals(class_1937.NETHER, player.world.key);
        // x is set by hand so the next call can show that keeping the same origin does not
        // teleport the player.
        player.x = 3;
        OriginSpawnHandler.handleBlazebornTransition(player, BLAZEBORN, BLAZEBORN);
        assertEquals(3, player.x);
        // Losing blazeborn puts the player back in the field_25179 world; -3.5 is the z that
        // ServerTest checks in full as (10.5, 64, -3.5).
        OriginSpawnHandler.handleBlazebornTransition(player, BLAZEBORN, new class_2960("origins", "shulk"));
        assertEquals(class_1937.field_25179, player.world.key);
        assertEquals(-3.5, player.z);
    }
}
