/*
 * Server-side entry point: on startup it registers the quiz's server networking. It copies each
 * player's quiz personality and completion flag when Fabric recreates a player, then resends that
 * state to the client. At the end of every server tick it passes each player to TraitManager.tick.
 */
package com.elroto;

import com.elroto.origins.OriginsQuizNetworking;
import com.elroto.traits.TraitManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PokemonPersonalityQuiz implements ModInitializer {
    public static final String MOD_ID = "pokemon-personality-quiz";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        OriginsQuizNetworking.registerServer();

        // Fabric fires COPY_FROM when a new player entity replaces an old one, so without this
        // copy the personality and completed flag would be lost. Data moves only when both
        // entities implement QuizPlayerData, and the client is then resynced from the new entity.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            if (oldPlayer instanceof QuizPlayerData oldData && newPlayer instanceof QuizPlayerData newData) {
                newData.elroTo$setPersonality(oldData.elroTo$getPersonality());
                newData.elroTo$setCompleted(oldData.elroTo$hasCompleted());
                OriginsQuizNetworking.sendState(newPlayer);
            }
        });

        LOGGER.info("PMD Personality Quiz (Origins) initialized!");

        // Runs after every server tick, once per player in the list taken from the server, so
        // trait effects are applied continuously.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                TraitManager.tick(player);
            }
        });
    }

    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
