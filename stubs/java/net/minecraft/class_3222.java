// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public final String name;

    public class_3222(class_3218 world, UUID uuid, String name) {
        super(world, uuid);
        this.name = name;
    }

    /** teleport */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        // Only sets the fields; the game's teleport also moves the player between worlds and tells
        // the client.
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
