// Stand-in for Minecraft's Entity: position, movement flags and velocity as plain fields.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final UUID uuid;
    public class_1937 world;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public double velocityX;
    public double velocityY;
    public double velocityZ;
    /** fallDistance */
    public float field_6017;
    public boolean sprinting;
    /**
     * Entities start on the ground here; in the game the flag starts false until a move finds
     * ground.
     */
    public boolean onGround = true;
    public boolean touchingWater;
    public boolean riding;

    public class_1297(class_1937 world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.server;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public boolean method_5765() {
        return riding;
    }

    public boolean hurt(class_1282 source, float amount) {
        return false;
    }

    /**
     * Does nothing here; the game's entity tick runs its base tick.
     */
    public void tick() {
    }
}
