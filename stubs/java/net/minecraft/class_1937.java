// Stand-in for Minecraft's World; dimension keys are plain identifiers here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Concrete here, unlike the game's World, which is abstract.
 */
public class class_1937 {
    /** OVERWORLD */
    public static final class_2960 field_25179 = new class_2960("minecraft", "overworld");
    public static final class_2960 NETHER = new class_2960("minecraft", "the_nether");
    public final MinecraftServer server;
    public final class_2960 key;
    public final boolean isClient;

    public class_1937(MinecraftServer server, class_2960 key, boolean isClient) {
        this.server = server;
        this.key = key;
        this.isClient = isClient;
    }

    /** isClient */
    public boolean method_8608() {
        return isClient;
    }
}
