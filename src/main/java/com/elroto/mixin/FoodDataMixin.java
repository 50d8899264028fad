/*
 * Hooks the head of eat(IF)V and returns its float argument as received, so the saturation value
 * reaching that method is unchanged.
 */
package com.elroto.mixin;

import net.minecraft.class_1702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1702.class)
public abstract class FoodDataMixin {
    @ModifyVariable(method = "eat(IF)V", at = @At("HEAD"), argsOnly = true)
    private float elroTo$modifySaturation(float saturationModifier) {
        return saturationModifier;
    }
}
