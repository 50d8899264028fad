// Stand-in for Apoli's ModifyPlayerSpawnPower: its spawn is the centre of another dimension's spawn block.
package io.github.apace100.apoli.power;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ModifyPlayerSpawnPower {
    private final PowerType<ModifyPlayerSpawnPower> type;
    private final class_1309 entity;
    private final class_2960 dimension;

    public ModifyPlayerSpawnPower(PowerType<ModifyPlayerSpawnPower> type, class_1309 entity, class_2960 dimension) {
        this.type = type;
        this.entity = entity;
        this.dimension = dimension;
    }

    public PowerType<ModifyPlayerSpawnPower> getType() {
        return type;
    }

    /**
     * Goes to the centre of the dimension's world spawn block; Apoli instead searches using its
     * spawn strategy, biome and structure.
     */
    public void teleportToModifiedSpawn() {
        if (!(entity instanceof class_3222 player)) return;
        class_3218 world = player.method_5682().method_3847(dimension);
        class_2338 spawn = world.method_43126();
        player.method_14251(world, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, player.method_36454(), player.method_36455());
    }
}
