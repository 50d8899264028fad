/*
 * Rewrites the exhaustion amount at the head of causeFoodExhaustion through FoodTraitHandler, only
 * for class_3222 players. When the level's method_8608 check is true, or the player is of any
 * other type, the amount passes through unchanged.
 */
package com.elroto.mixin;

import com.elroto.traits.FoodTraitHandler;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1657.class)
public class FoodExhaustionMixin {
    @ModifyVariable(method = "causeFoodExhaustion", at = @At("HEAD"), argsOnly = true)
    private float elroTo$modifyExhaustion(float exhaustion) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().method_8608()) {
            return exhaustion;
        }

        if (player instanceof class_3222 serverPlayer) {
            return FoodTraitHandler.modifyExhaustion(serverPlayer, exhaustion);
        }

        return exhaustion;
    }
}
