/*
 * Rescales the first float local stored inside attack through CriticalHitTraitHandler. This
 * happens only when a class_3222 player hits a class_1309 and every critical-hit condition holds;
 * otherwise the stored damage is returned as is.
 */
package com.elroto.mixin;

import com.elroto.traits.CriticalHitTraitHandler;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1657.class)
public abstract class PlayerAttackMixin {
    @ModifyVariable(method = "attack", at = @At("STORE"), ordinal = 0)
    private float elroTo$modifyCriticalDamage(float damage, class_1297 target) {
        class_1657 self = (class_1657) (Object) this;
        if (!(self instanceof class_3222 player)) {
            return damage;
        }
        if (!(target instanceof class_1309)) {
            return damage;
        }

        // Keep vanilla critical conditions while only scaling the final critical damage.
        if (player.method_7261(0.5F) <= 0.9F
                || player.field_6017 <= 0.0F
                || player.method_24828()
                || player.method_6101()
                || player.method_5799()
                || player.method_6059(class_1294.field_5919)
                || player.method_5765()
                || player.method_5624()) {
            return damage;
        }

        return CriticalHitTraitHandler.modifyCriticalDamage(player, damage);
    }
}
