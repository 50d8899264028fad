package com.elroto.traits;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

/**
 * Runs the traits that act over time and keeps the per-player state the handlers need. State is
 * keyed by player UUID, so it outlives a respawn.
 */
public final class TraitManager {
    static final int DETERMINED_COOLDOWN_TICKS = 6000;
    /** Refreshed every tick, so the speed fades two seconds after the trait is gone. */
    private static final int QUICK_FEET_EFFECT_TICKS = 40;

    private static final Map<UUID, Integer> DETERMINED_COOLDOWNS = new HashMap<>();
    /** Per player: how often they hit each neutral mob. */
    private static final Map<UUID, Map<UUID, Integer>> PROVOCATIONS = new HashMap<>();

    private TraitManager() {
    }

    public static void tick(class_3222 player) {
        DETERMINED_COOLDOWNS.computeIfPresent(player.method_5667(), (id, ticks) -> ticks > 1 ? ticks - 1 : null);

        if (PersonalityTraits.hasTrait(player, PersonalityTrait.QUICK_FEET)) {
            player.method_6092(new class_1293(class_1294.field_5904, QUICK_FEET_EFFECT_TICKS, 0, true, false));
        }
    }

    static boolean isDeterminedReady(class_3222 player) {
        return !DETERMINED_COOLDOWNS.containsKey(player.method_5667());
    }

    static void startDeterminedCooldown(class_3222 player) {
        DETERMINED_COOLDOWNS.put(player.method_5667(), DETERMINED_COOLDOWN_TICKS);
    }

    /** Counts one more hit of the player on the mob and returns the count. */
    static int provoke(class_3222 player, class_1309 mob) {
        return PROVOCATIONS.computeIfAbsent(player.method_5667(), id -> new HashMap<>()).merge(mob.method_5667(), 1, Integer::sum);
    }

    static int provocations(class_3222 player, class_1309 mob) {
        return PROVOCATIONS.getOrDefault(player.method_5667(), Map.of()).getOrDefault(mob.method_5667(), 0);
    }
}
