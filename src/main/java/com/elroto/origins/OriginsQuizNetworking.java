/*
 * Runs the server side of the quiz. On join the client gets SYNC_STATE, and a player who has not
 * completed the quiz is queued. Each server tick, queued players who have a base origin on the
 * origin layer get OPEN_WELCOME with that id and leave the queue. Client packets can set a
 * personality, reset the quiz (which re-queues the player) or finalize. Finalizing applies either
 * the current origin or the one the personality suggests, marks the quiz completed, syncs, and
 * runs the Blazeborn spawn transition. registerServer must run once before any of this takes
 * effect, and WAITING_FOR_ORIGIN is the state shared by the join, disconnect, reset and tick
 * handlers.
 */
package com.elroto.origins;

import com.elroto.PokemonPersonalityQuiz;
import com.elroto.QuizData;
import com.elroto.QuizPlayerData;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

/**
 * Server-side networking and validation logic for Origins-integrated questionnaire flow.
 */
public final class OriginsQuizNetworking {
	public static final net.minecraft.class_2960 SYNC_STATE = PokemonPersonalityQuiz.id("sync_state");
	public static final net.minecraft.class_2960 OPEN_WELCOME = PokemonPersonalityQuiz.id("open_welcome");
	public static final net.minecraft.class_2960 SET_PERSONALITY = PokemonPersonalityQuiz.id("set_personality");
	public static final net.minecraft.class_2960 RESET_QUIZ = PokemonPersonalityQuiz.id("reset_quiz");
	public static final net.minecraft.class_2960 FINALIZE_RESULT = PokemonPersonalityQuiz.id("finalize_result");

	/**
	 * Holds player UUIDs waiting for a welcome screen. An entry leaves when the player
	 * disconnects, cannot be found, has completed the quiz, or has been sent OPEN_WELCOME.
	 */
	private static final Set<UUID> WAITING_FOR_ORIGIN = new HashSet<>();

	private OriginsQuizNetworking() {
	}

	public static void registerServer() {
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			net.minecraft.class_3222 player = handler.method_32311();
			sendState(player);

			// sendState has already run, so a completed or non-QuizPlayerData player still
			// receives its state, just without being queued.
			if (!(player instanceof QuizPlayerData data) || data.elroTo$hasCompleted()) {
				return;
			}

			WAITING_FOR_ORIGIN.add(player.method_5667());
		});

		// Drops the player at once; the tick loop would also drop a UUID it can no longer find
		// online.
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> WAITING_FOR_ORIGIN.remove(handler.method_32311().method_5667()));

		ServerTickEvents.END_SERVER_TICK.register(OriginsQuizNetworking::tickWaitingPlayers);

		ServerPlayNetworking.registerGlobalReceiver(SET_PERSONALITY, (server, player, handler, buf, responseSender) -> {
			// The 32-character limit matches the one sendState writes with.
			final String personality = buf.method_10800(32);

			// The buffer is read in the receiver, while the checks and state changes run as a task
			// on the server thread.
			server.execute(() -> {
				// An invalid name is dropped silently. A valid one marks the quiz completed
				// without touching the player's origin.
				if (!QuizData.isValidPersonality(personality)) return;

				if (player instanceof QuizPlayerData data) {
					data.elroTo$setPersonality(personality);
					data.elroTo$setCompleted(true);
					sendState(player);
				}
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(RESET_QUIZ, (server, player, handler, buf, responseSender) -> {
			server.execute(() -> {
				if (player instanceof QuizPlayerData data) {
					data.elroTo$setPersonality("");
					data.elroTo$setCompleted(false);
					sendState(player);
					// Re-queued after clearing, so on a later tick the player is sent OPEN_WELCOME
					// again once an origin is found.
					WAITING_FOR_ORIGIN.add(player.method_5667());
				}
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(FINALIZE_RESULT, (server, player, handler, buf, responseSender) -> {
			final String personality = buf.method_10800(32);
			final net.minecraft.class_2960 selectedOriginId = buf.method_10810();

			server.execute(() -> finalizeResult(player, personality, selectedOriginId));
		});
	}

	/**
	 * Removal goes through the iterator so entries can be dropped while looping. Players with no
	 * origin yet stay queued and are checked again on the next tick.
	 */
	private static void tickWaitingPlayers(net.minecraft.server.MinecraftServer server) {
		Iterator<UUID> iterator = WAITING_FOR_ORIGIN.iterator();
		while (iterator.hasNext()) {
			UUID uuid = iterator.next();
			net.minecraft.class_3222 player = server.method_3760().method_14602(uuid);
			if (player == null) {
				iterator.remove();
				continue;
			}

			if (!(player instanceof QuizPlayerData data) || data.elroTo$hasCompleted()) {
				iterator.remove();
				continue;
			}

			net.minecraft.class_2960 originId = getSelectedOriginId(player);
			if (originId == null) {
				continue;
			}

			sendOpenWelcome(player, originId);
			iterator.remove();
		}
	}

	/**
	 * Null when the layer is missing or the player's origin on it is null or Origin.EMPTY;
	 * otherwise that origin's id.
	 */
	public static net.minecraft.class_2960 getSelectedOriginId(net.minecraft.class_3222 player) {
		io.github.apace100.origins.origin.OriginLayer layer = OriginsCompatibility.getOriginLayer();
		if (layer == null) return null;

		io.github.apace100.origins.component.OriginComponent component = io.github.apace100.origins.registry.ModComponents.ORIGIN.get(player);
		io.github.apace100.origins.origin.Origin origin = component.getOrigin(layer);
		if (origin == null || origin == io.github.apace100.origins.origin.Origin.EMPTY) return null;
		return origin.getIdentifier();
	}

	private static void finalizeResult(net.minecraft.class_3222 player, String personality, net.minecraft.class_2960 selectedOriginId) {
		if (!QuizData.isValidPersonality(personality)) return;
		if (!OriginsCompatibility.isValidBaseOrigin(selectedOriginId)) return;

		// Read before any change so the Blazeborn transition can compare the origin before and
		// after.
		net.minecraft.class_2960 originalOriginId = getSelectedOriginId(player);
		net.minecraft.class_2960 suggestedOriginId = OriginsCompatibility.getSuggestedOriginId(personality);
		boolean keepingOriginal = selectedOriginId.equals(originalOriginId);
		boolean acceptingSuggestion = selectedOriginId.equals(suggestedOriginId);
		// Only two choices are accepted. Example: with personality "brave" (suggesting
		// origins:blazeborn) and a current origin of origins:merling, the selection must be
		// merling or blazeborn, and anything else returns without change.
		if (!keepingOriginal && !acceptingSuggestion) return;

		io.github.apace100.origins.origin.OriginLayer layer = OriginsCompatibility.getOriginLayer();
		if (layer == null) return;

		try {
			io.github.apace100.origins.origin.Origin selectedOrigin = io.github.apace100.origins.origin.OriginRegistry.get(selectedOriginId);
			io.github.apace100.origins.component.OriginComponent component = io.github.apace100.origins.registry.ModComponents.ORIGIN.get(player);
			io.github.apace100.origins.origin.Origin previousOrigin = component.getOrigin(layer);
			// The origin is set and the chosen handling runs only when it actually differs, so
			// keeping the current origin skips both.
			if (previousOrigin == null || !previousOrigin.getIdentifier().equals(selectedOriginId)) {
				component.setOrigin(layer, selectedOrigin);
				io.github.apace100.origins.component.OriginComponent.partialOnChosen(player, true, selectedOrigin);
			}

			// Completion is recorded whether the player kept the current origin or took the
			// suggestion.
			if (player instanceof QuizPlayerData data) {
				data.elroTo$setPersonality(personality);
				data.elroTo$setCompleted(true);
			}

			io.github.apace100.origins.component.OriginComponent.sync(player);
			sendState(player);
			// Runs after the new origin is set, because the Blazeborn teleport looks up the
			// nether_spawn power among the player's current powers.
			OriginSpawnHandler.handleBlazebornTransition(player, originalOriginId, selectedOriginId);
		} catch (IllegalArgumentException ex) {
			// Ignore invalid origin
		}
	}

	/**
	 * The payload is the completed flag followed by the personality, at most 32 characters, with
	 * null sent as an empty string.
	 */
	public static void sendState(net.minecraft.class_3222 player) {
		if (!(player instanceof QuizPlayerData data)) return;

		net.minecraft.class_2540 buf = PacketByteBufs.create();
		buf.writeBoolean(data.elroTo$hasCompleted());
		String personality = data.elroTo$getPersonality();
		if (personality == null) personality = "";
		buf.method_10788(personality, 32);
		ServerPlayNetworking.send(player, SYNC_STATE, buf);
	}

	/**
	 * The payload carries only the origin id found by the tick loop.
	 */
	private static void sendOpenWelcome(net.minecraft.class_3222 player, net.minecraft.class_2960 originId) {
		net.minecraft.class_2540 buf = PacketByteBufs.create();
		buf.method_10812(originId);
		ServerPlayNetworking.send(player, OPEN_WELCOME, buf);
	}
}
