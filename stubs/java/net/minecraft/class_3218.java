// Stand-in for Minecraft's ServerWorld: a dimension with a spawn point.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_2338 spawn;

    public class_3218(MinecraftServer server, class_2960 key, class_2338 spawn) {
        super(server, key, false);
        this.spawn = spawn;
    }

    /** getSpawnPos */
    public class_2338 method_43126() {
        return spawn;
    }
}
