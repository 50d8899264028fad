// Stand-in for the Minecraft server (the integrated one): it runs the mod's main entrypoints,
// joins, saves, respawns and ticks players, and fires the Fabric events where the game would.
// Not the real game.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final Map<class_2960, class_3218> worlds = new HashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final Map<UUID, class_2487> savedPlayers = new HashMap<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer() {
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, new class_2338(10, 64, -4)));
        worlds.put(class_1937.NETHER, new class_3218(this, class_1937.NETHER, new class_2338(0, 70, 0)));
        StandInLoader.runEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
    }

    /** Offline-mode player ids: the same name always gets the same id. */
    public static UUID uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** getPlayerManager */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** getWorld */
    public class_3218 method_3847(class_2960 key) {
        return worlds.get(key);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** A player logs in at the overworld spawn with their saved data, if any. */
    public class_3222 join(String name) {
        class_3218 overworld = method_3847(class_1937.field_25179);
        class_3222 player = new class_3222(overworld, uuidOf(name), name);
        class_2338 spawn = overworld.method_43126();
        player.method_14251(overworld, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0, 0);
        class_2487 saved = savedPlayers.get(player.method_5667());
        if (saved != null) player.load(saved);
        playerManager.method_14571().add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
        return player;
    }

    public void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
        savedPlayers.put(player.method_5667(), player.save());
        playerManager.method_14571().remove(player);
    }

    /** A new player object takes the old one's place, as after death or leaving the End. */
    public class_3222 respawn(class_3222 oldPlayer, boolean alive) {
        class_3222 newPlayer = new class_3222(method_3847(class_1937.field_25179), oldPlayer.method_5667(), oldPlayer.name);
        List<class_3222> players = playerManager.method_14571();
        players.set(players.indexOf(oldPlayer), newPlayer);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, newPlayer, alive);
        return newPlayer;
    }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        for (class_3222 player : List.copyOf(playerManager.method_14571())) {
            player.tick();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
