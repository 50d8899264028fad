/*
 * Drives the mod's server and client sides together through the shared GameTest server and client.
 * Each test joins a player, sends packets through ClientQuizNetworking and ticks the client so
 * they take effect. It then checks the player's stored quiz data, the client's mirrored state and
 * the open screen. The tests cover the startup log, state sync on join and respawn, when the
 * Origins welcome screen opens, the set, reset and finalize packets, NBT save and load, and the
 * per-tick traits.
 */
package com.elroto;

import static org.junit.jupiter.api.Assertions.*;

import com.elroto.client.ClientQuizNetworking;
import com.elroto.client.gui.OriginsWelcomeScreen;
import com.elroto.origins.OriginQuizSession;
import com.elroto.origins.OriginsQuizNetworking;

import io.github.apace100.origins.component.OriginComponent;
import io.github.apace100.origins.registry.ModComponents;

import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class ServerTest extends GameTest {
    @Test
    void startRegistersAndLogs() {
        // STARTUP_LOG holds what went to System.err while GameTest built the server and client, so
        // the init message must have been written there.
        assertTrue(STARTUP_LOG.toString().contains("PMD Personality Quiz (Origins) initialized!"));
    }

    @Test
    void joinSyncsSavedStateToTheClient() {
        class_3222 player = join("bold");
        data(player).elroTo$setCompleted(true);
        // Marking completion on the server does not reach the client by itself; it arrives only
        // with the next sync, here on rejoin.
        assertFalse(ClientQuizNetworking.quizCompleted());
        CLIENT.disconnect();
        // Reconnecting under the same name gives a new player object, and one tick later the
        // client must see the saved completion and personality.
        class_3222 again = CLIENT.connect(SERVER, player.name);
        tick(1);
        assertNotSame(player, again);
        assertTrue(ClientQuizNetworking.quizCompleted());
        assertEquals("bold", ClientQuizNetworking.currentPersonality());
    }

    @Test
    void welcomeOpensOnceWhenTheBaseOriginIsChosen() {
        class_3222 player = join();
        // With no origin chosen, the welcome screen must not open on its own.
        tick(3);
        assertNull(CLIENT.currentScreen);
        chooseOrigin(player, "merling");
        tick(1);
        // Choosing the base origin opens the welcome screen within one tick and records merling as
        // the original origin.
        assertInstanceOf(OriginsWelcomeScreen.class, CLIENT.currentScreen);
        assertEquals(new class_2960("origins", "merling"), OriginQuizSession.getOriginalOriginId());
        // Once the screen is cleared, further ticks must not reopen it.
        CLIENT.method_1507(null);
        tick(3);
        assertNull(CLIENT.currentScreen);

        // A player who has completed the quiz gets no welcome screen when choosing an origin; join
        // also disconnects the previous player.
        class_3222 done = join("calm");
        data(done).elroTo$setCompleted(true);
        chooseOrigin(done, "merling");
        tick(3);
        assertNull(CLIENT.currentScreen);
    }

    @Test
    void setPersonalityStoresValidNamesOnly() {
        class_3222 player = join();
        // angry is not one of the sixteen names, so it is ignored and completion stays false.
        ClientQuizNetworking.sendPersonality("angry");
        tick(1);
        assertFalse(data(player).elroTo$hasCompleted());
        // A valid name is stored, marks the quiz completed and reaches the client within the same
        // tick.
        ClientQuizNetworking.sendPersonality("brave");
        tick(1);
        assertEquals("brave", data(player).elroTo$getPersonality());
        assertTrue(data(player).elroTo$hasCompleted());
        assertEquals("brave", ClientQuizNetworking.currentPersonality());
    }

    @Test
    void resetClearsAndReopensTheWelcome() {
        class_3222 player = join("brave");
        data(player).elroTo$setCompleted(true);
        chooseOrigin(player, "avian");
        tick(2);
        assertNull(CLIENT.currentScreen);
        // Reset clears the personality to empty and clears completion on the client, and the
        // welcome screen opens again for a player who already has a base origin.
        ClientQuizNetworking.sendReset();
        tick(2);
        assertEquals("", data(player).elroTo$getPersonality());
        assertFalse(ClientQuizNetworking.quizCompleted());
        assertInstanceOf(OriginsWelcomeScreen.class, CLIENT.currentScreen);
    }

    @Test
    void finalizeAcceptsOnlyTheCurrentOrSuggestedOrigin() {
        class_3222 player = join();
        chooseOrigin(player, "merling");
        OriginComponent origins = ModComponents.ORIGIN.get(player);

        // All three are rejected. avian is neither the current merling nor brave's suggestion,
        // blazeborn is not grumpy's suggestion, and unknown is not a registered origin.
        ClientQuizNetworking.sendFinalOriginAndPersonality("brave", new class_2960("origins", "avian"));
        ClientQuizNetworking.sendFinalOriginAndPersonality("grumpy", new class_2960("origins", "blazeborn"));
        ClientQuizNetworking.sendFinalOriginAndPersonality("brave", new class_2960("origins", "unknown"));
        tick(1);
        assertFalse(data(player).elroTo$hasCompleted());

        // Keeping the current origin finishes the quiz without Origins' chosen callback
        // (timesChosen stays 0) and without moving the player.
        ClientQuizNetworking.sendFinalOriginAndPersonality("calm", new class_2960("origins", "merling"));
        tick(1);
        assertEquals(0, origins.timesChosen);
        assertEquals("calm", ClientQuizNetworking.currentPersonality());
        assertEquals(class_1937.field_25179, player.world.key);

        // blazeborn is brave's suggestion. Switching to it sets the origin, fires the chosen
        // callback once and moves the player to the Nether at the spawn block centre (x 0.5).
        ClientQuizNetworking.sendFinalOriginAndPersonality("brave", new class_2960("origins", "blazeborn"));
        tick(1);
        assertEquals(new class_2960("origins", "blazeborn"), OriginsQuizNetworking.getSelectedOriginId(player));
        assertEquals(1, origins.timesChosen);
        assertEquals("brave", data(player).elroTo$getPersonality());
        assertEquals(class_1937.NETHER, player.world.key);
        assertEquals(0.5, player.x);

        // merling is no longer current, so it is accepted here as calm's suggestion. Losing
        // blazeborn sends the player back to the field_25179 world spawn at (10.5, 64, -3.5).
        ClientQuizNetworking.sendFinalOriginAndPersonality("calm", new class_2960("origins", "merling"));
        tick(1);
        assertEquals(class_1937.field_25179, player.world.key);
        assertArrayEquals(new double[] {10.5, 64, -3.5}, new double[] {player.x, player.y, player.z});
    }

    @Test
    void respawnCarriesQuizDataAndResendsIt() {
        class_3222 player = join("quiet");
        data(player).elroTo$setCompleted(true);
        // Respawn gives a new player object; the personality and completion must carry over to it
        // and be sent to the client again.
        class_3222 respawned = SERVER.respawn(player, false);
        tick(1);
        assertEquals("quiet", data(respawned).elroTo$getPersonality());
        assertTrue(data(respawned).elroTo$hasCompleted());
        assertEquals("quiet", ClientQuizNetworking.currentPersonality());
    }

    @Test
    void playerNbtKeepsQuizData() {
        class_3222 player = join("sassy");
        data(player).elroTo$setCompleted(true);
        class_2487 nbt = player.save();
        // A separate player with the same UUID reads the saved NBT.
        class_3222 loaded = new class_3222(SERVER.method_3847(class_1937.field_25179), player.method_5667(), "copy");
        loaded.load(nbt);
        assertEquals("sassy", data(loaded).elroTo$getPersonality());
        assertTrue(data(loaded).elroTo$hasCompleted());
        // Loading NBT without the quiz keys leaves the personality as it was rather than clearing
        // it.
        loaded.load(new class_2487());
        assertEquals("sassy", data(loaded).elroTo$getPersonality());
    }

    @Test
    void everyTickRunsTheTraitsOfEveryPlayer() {
        class_3222 player = join("jolly");
        // base is read before any tick, so the jolly player's speed can only have risen through
        // the trait run on the next tick.
        float base = player.movementSpeed();
        tick(1);
        assertTrue(player.movementSpeed() > base);
        // A player with no personality keeps the base speed after a tick.
        class_3222 none = join("");
        tick(1);
        assertEquals(base, none.movementSpeed());
    }
}
