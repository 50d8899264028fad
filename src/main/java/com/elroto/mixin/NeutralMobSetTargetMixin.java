/*
 * Cancels setTarget on class_1308 mobs that implement class_5354 when the target is a class_3222
 * and NeutralMobTraitHandler says the first provocation should be suppressed. A cancelled call
 * means the target is never assigned. A null or non-player target fails the type check and
 * proceeds normally.
 */
package com.elroto.mixin;

import com.elroto.traits.NeutralMobTraitHandler;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_5354;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class NeutralMobSetTargetMixin {
    @Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
    private void elroTo$preserveNeutrality(class_1309 target, CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;
        if (!(self instanceof class_5354) || !(target instanceof class_3222 player)) {
            return;
        }

        if (NeutralMobTraitHandler.shouldSuppressFirstProvocation(player, self)) {
            ci.cancel();
        }
    }
}
