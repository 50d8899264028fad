package com.elroto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;

/**
 * The stand-in game the tests play in: one server and one client per JVM, as the mod runs in
 * Fabric. Every test joins a fresh player through the client.
 */
public abstract class GameTest {
    protected static final ByteArrayOutputStream STARTUP_LOG = new ByteArrayOutputStream();
    protected static final MinecraftServer SERVER;
    protected static final class_310 CLIENT;
    private static int players;

    static {
        PrintStream err = System.err;
        System.setErr(new PrintStream(STARTUP_LOG, true));
        SERVER = new MinecraftServer();
        CLIENT = new class_310();
        System.setErr(err);
    }

    @AfterEach
    void nothingFailedToWeave() {
        assertEquals(List.of(), StandInLoader.ERRORS);
    }

    protected static class_3222 join() {
        if (CLIENT.field_1724 != null) CLIENT.disconnect();
        class_3222 player = CLIENT.connect(SERVER, "player" + ++players);
        tick(1);
        return player;
    }

    /** Joins with a personality, stored as SET_PERSONALITY would. */
    protected static class_3222 join(String personality) {
        class_3222 player = join();
        data(player).elroTo$setPersonality(personality);
        return player;
    }

    protected static QuizPlayerData data(class_3222 player) {
        return (QuizPlayerData) player;
    }

    /** What Origins' own screen does when the player picks an origin. */
    protected static void chooseOrigin(class_3222 player, String path) {
        ModComponents.ORIGIN.get(player).setOrigin(OriginLayers.getLayer(new class_2960("origins", "origin")),
                OriginRegistry.get(new class_2960("origins", path)));
    }

    protected static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) CLIENT.tick();
    }
}
