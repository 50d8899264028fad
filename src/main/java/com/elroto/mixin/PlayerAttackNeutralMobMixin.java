/*
 * At the head of attack, before any damage is dealt, passes each class_3222 player and a target
 * that is both class_5354 and class_1309 to NeutralMobTraitHandler.shouldIgnoreFirstProvocation.
 * Other attackers and targets return without the call. The boolean it returns is discarded, and
 * attack continues either way.
 */
package com.elroto.mixin;

import com.elroto.traits.NeutralMobTraitHandler;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_5354;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerAttackNeutralMobMixin {
    @Inject(method = "attack", at = @At("HEAD"))
    private void elroTo$neutralMobWarning(class_1297 target, CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        if (!(self instanceof class_3222 player)) {
            return;
        }
        if (!(target instanceof class_5354) || !(target instanceof class_1309 neutralMob)) {
            return;
        }

        NeutralMobTraitHandler.shouldIgnoreFirstProvocation(player, neutralMob);
    }
}
