/*
 * Client side of the quiz protocol: two receivers store the server's completion state and open the
 * welcome screen. Three senders push the chosen personality, a reset request, or the final
 * personality and Origin to the server. Received values are cached in static fields that the
 * screens and the key handler read through quizCompleted and currentPersonality.
 */
package com.elroto.client;

import com.elroto.client.gui.OriginsWelcomeScreen;
import com.elroto.origins.OriginQuizSession;
import com.elroto.origins.OriginsQuizNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public final class ClientQuizNetworking {

    /**
     * Client copy of the server state, overwritten by each SYNC_STATE packet; these defaults apply
     * until the first packet arrives.
     */
    private static boolean clientCompleted = false;
    private static String clientPersonality = "";

    private ClientQuizNetworking() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(OriginsQuizNetworking.SYNC_STATE, (client, handler, buf, responseSender) -> {
            // Fields are read in the order the server writes them: a boolean, then a string of at
            // most 32 characters. They are read here in the receiver, and the assignment is
            // deferred to the client thread through execute.
            boolean completed = buf.readBoolean();
            String personality = buf.method_10800(32);

            client.execute(() -> {
                clientCompleted = completed;
                clientPersonality = personality;
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(OriginsQuizNetworking.OPEN_WELCOME, (client, handler, buf, responseSender) -> {
            // The Origin id is stored in OriginQuizSession before the welcome screen opens, so
            // later screens can fall back to it.
            class_2960 originId = buf.method_10810();

            client.execute(() -> {
                OriginQuizSession.setOriginalOriginId(originId);
                client.method_1507(new OriginsWelcomeScreen(originId));
            });
        });
    }

    public static void sendPersonality(String personality) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10788(personality, 32);
        ClientPlayNetworking.send(OriginsQuizNetworking.SET_PERSONALITY, buf);
    }

    public static void sendReset() {
        class_2540 buf = PacketByteBufs.create();
        ClientPlayNetworking.send(OriginsQuizNetworking.RESET_QUIZ, buf);
    }

    public static void sendFinalOriginAndPersonality(String personality, class_2960 originId) {
        class_2540 buf = PacketByteBufs.create();
        // The personality is written before the identifier, so the server must read them in that
        // order; the 32 limit matches the one used when reading SYNC_STATE.
        buf.method_10788(personality, 32);
        buf.method_10812(originId);
        ClientPlayNetworking.send(OriginsQuizNetworking.FINALIZE_RESULT, buf);
    }

    public static boolean quizCompleted() {
        return clientCompleted;
    }

    public static String currentPersonality() {
        return clientPersonality;
    }
}
