// Stand-in for Origins' origin registry, holding the base origins.
package io.github.apace100.origins.origin;

import io.github.apace100.apoli.power.ModifyPlayerSpawnPower;
import io.github.apace100.apoli.power.PowerType;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2960;

public final class OriginRegistry {
    private static final Map<class_2960, Origin> ORIGINS = new LinkedHashMap<>();

    static {
        // These origins are fixed when the class loads, and only Blazeborn carries a power, its
        // Nether spawn; in Origins the registry is filled from data pack origin files, which also
        // list each origin's powers.
        add("human", "player_head", "Human", "An ordinary person with no special powers.");
        add("avian", "feather", "Avian", "Light as a feather, falls slowly and sleeps under the open sky.");
        add("feline", "orange_wool", "Feline", "Quick and quiet, lands on its feet and sees in the dark.");
        add("blazeborn", "blaze_powder", "Blazeborn", "Born in the Nether: fire cannot harm it, water can.",
                new PowerType<ModifyPlayerSpawnPower>(new class_2960("origins", "nether_spawn"),
                        (type, entity) -> new ModifyPlayerSpawnPower(type, entity, class_1937.NETHER)));
        add("merling", "cod", "Merling", "At home in the sea, short of breath on land.");
        add("enderian", "ender_pearl", "Enderian", "Teleports at will, fears water.");
        add("shulk", "shulker_shell", "Shulk", "Tough of shell, with extra room to carry things.");
        add("phantom", "phantom_membrane", "Phantom", "Slips through walls, burns in sunlight.");
        add("arachnid", "cobweb", "Arachnid", "Climbs walls and spins webs to trap its prey.");
        add("elytrian", "elytra", "Elytrian", "Born with wings, needs room above its head.");
    }

    private static void add(String path, String icon, String name, String description, PowerType<?>... powers) {
        class_2960 id = new class_2960("origins", path);
        ORIGINS.put(id, new Origin(id, icon, name, description, powers));
    }

    static Iterable<Origin> all() {
        return ORIGINS.values();
    }

    public static Origin get(class_2960 id) {
        Origin origin = ORIGINS.get(id);
        if (origin == null) throw new IllegalArgumentException("Could not get origin from id '" + id + "', as it was not registered!");
        return origin;
    }
}
