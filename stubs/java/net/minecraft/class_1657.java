// Stand-in for Minecraft's PlayerEntity: attacks with vanilla critical hits, hunger, a shield and
// saving. Not the real game class.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    public final class_1702 hungerManager = new class_1702();
    public float attackCooldownProgress = 1;
    public boolean blocking;
    public boolean holdingAxe;
    public int shieldCooldown;

    public class_1657(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    /** getAttackCooldownProgress */
    public float method_7261(float baseTime) {
        // baseTime is ignored and the stored progress comes back as set, where the game works it
        // out from ticks since the last attack.
        return attackCooldownProgress;
    }

    public void attack(class_1297 target) {
        // Unlike the game, the target need not be a living entity for the hit to count as
        // critical.
        boolean critical = method_7261(0.5F) > 0.9F && field_6017 > 0.0F && !method_24828() && !method_6101()
                && !method_5799() && !method_6059(class_1294.field_5919) && !method_5765() && !method_5624();
        float damage = critical ? attackDamage * 1.5F : attackDamage;
        if (target.hurt(new class_1282("player", this), damage) && holdingAxe && target instanceof class_1657 player && player.blocking) {
            player.disableShield();
        }
        causeFoodExhaustion(0.1F);
    }

    public void disableShield() {
        shieldCooldown = 100;
        blocking = false;
    }

    @Override
    public void jump() {
        super.jump();
        causeFoodExhaustion(method_5624() ? 0.2F : 0.05F);
    }

    public void causeFoodExhaustion(float exhaustion) {
        hungerManager.addExhaustion(exhaustion);
    }

    @Override
    protected void finishUsing(class_1799 stack) {
        hungerManager.eat(stack.nutrition, stack.saturation);
    }

    @Override
    public void tick() {
        super.tick();
        if (shieldCooldown > 0) shieldCooldown--;
    }

    /** The stand-in keeps none of the game's own player fields. */
    protected void addAdditionalSaveData(class_2487 nbt) {
    }

    protected void readAdditionalSaveData(class_2487 nbt) {
    }

    public class_2487 save() {
        class_2487 nbt = new class_2487();
        addAdditionalSaveData(nbt);
        return nbt;
    }

    public void load(class_2487 nbt) {
        readAdditionalSaveData(nbt);
    }
}
