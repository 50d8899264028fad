// Stand-in for Minecraft's LivingEntity: health, knockback, jumping, item use and status effects,
// in simplified form. Not the real game class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 extends class_1297 {
    public float health = 20;
    public float attackDamage = 1;
    public boolean climbing;
    protected class_1799 activeItem = class_1799.EMPTY;
    protected int useItemRemaining;
    private final Map<class_1291, class_1293> effects = new HashMap<>();

    public class_1309(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    public float method_6032() {
        return health;
    }

    /** Damage lowers health; an attacker also knocks the entity back, away from it. */
    @Override
    public boolean hurt(class_1282 source, float amount) {
        if (amount <= 0) return false;
        health = Math.max(0, health - amount);
        class_1297 attacker = source.method_5529();
        if (attacker != null) knockback(0.4, attacker.x - x, attacker.z - z);
        return true;
    }

    public void knockback(double strength, double dx, double dz) {
        double length = Math.sqrt(dx * dx + dz * dz);
        if (length == 0) return;
        velocityX = velocityX / 2 - dx / length * strength;
        velocityZ = velocityZ / 2 - dz / length * strength;
        if (onGround) velocityY = Math.min(0.4, velocityY / 2 + strength);
    }

    protected float getJumpPower() {
        return 0.42F;
    }

    public void jump() {
        velocityY = getJumpPower();
        onGround = false;
    }

    public void startUsing(class_1799 stack) {
        activeItem = stack;
        useItemRemaining = stack.useTime;
    }

    /** Counts the use down by one tick; at zero the item is used up. */
    protected void updateUsingItem() {
        if (--useItemRemaining <= 0) {
            finishUsing(activeItem);
            activeItem = class_1799.EMPTY;
        }
    }

    protected void finishUsing(class_1799 stack) {
    }

    /** getActiveItem */
    public class_1799 method_6030() {
        return activeItem;
    }

    /** getItemUseTimeLeft */
    public int method_6014() {
        return useItemRemaining;
    }

    public boolean method_6101() {
        return climbing;
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    /** addStatusEffect */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.type, effect);
        return true;
    }

    /** Speed raises the base walking speed of 0.1 by 20% a level. */
    public float movementSpeed() {
        class_1293 speed = effects.get(class_1294.field_5904);
        return 0.1F * (1 + (speed == null ? 0 : 0.2F * (speed.amplifier + 1)));
    }

    @Override
    public void tick() {
        if (activeItem != class_1799.EMPTY) updateUsingItem();
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
