/*
 * Client entry point: registers the quiz packet receivers and binds the Y key to open
 * PersonalityAbilitiesScreen with the personality last synced from the server. On disconnect it
 * clears both the quiz run and the Origin session, so a later server starts fresh.
 */
package com.elroto.client;

import com.elroto.client.gui.PersonalityAbilitiesScreen;
import com.elroto.origins.OriginQuizSession;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PokemonPersonalityQuizClient implements ClientModInitializer {
    private static class_304 checkTraitKey;

    @Override
    public void onInitializeClient() {
        ClientQuizNetworking.register();

        checkTraitKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.pokemon-personality-quiz.open_quiz",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_Y,
                "category.pokemon-personality-quiz"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every press queued since the last tick; a press made while field_1724 is null
            // is consumed and dropped, and several presses just reopen the same screen.
            while (checkTraitKey.method_1436()) {
                if (client.field_1724 == null) {
                    continue;
                }

                client.method_1507(new PersonalityAbilitiesScreen(
                        ClientQuizNetworking.currentPersonality(),
                        false,
                        true
                ));
            }
        });

        // Both sessions are static and outlive a connection, so without this reset a half-finished
        // quiz or a stored Origin would carry over to the next server.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            QuizSession.reset();
            OriginQuizSession.clear();
        });
    }
}
