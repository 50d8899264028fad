/*
 * At the head of each updateUsingItem call for a class_3222 player, subtracts a tick bonus from
 * the remaining-use counter. FoodTraitHandler computes the bonus from the value of method_6030; a
 * bonus of zero or less leaves the counter alone.
 */
package com.elroto.mixin;

import com.elroto.traits.FoodTraitHandler;

import net.minecraft.class_1309;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityUseItemMixin {
    @Inject(method = "updateUsingItem", at = @At("HEAD"))
    private void elroTo$useFoodAndDrinksFaster(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_3222 player)) {
            return;
        }

        int bonus = FoodTraitHandler.getFastUseTickBonus(player, player.method_6030());
        if (bonus <= 0) {
            return;
        }

        // Reads the current count from method_6014 and writes it back reduced: 32 with a bonus of
        // 2 becomes 30, and 1 with a bonus of 3 is clamped to 0 instead of going negative.
        int current = player.method_6014();
        ((LivingEntityUseItemAccessor) player).elroTo$setUseItemRemainingTicks(Math.max(0, current - bonus));
    }
}
