/*
 * Exposes a setter for the private useItemRemaining field, which LivingEntityUseItemMixin uses to
 * shorten item use.
 */
package com.elroto.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityUseItemAccessor {
    @Accessor("useItemRemaining")
    void elroTo$setUseItemRemainingTicks(int ticks);
}
