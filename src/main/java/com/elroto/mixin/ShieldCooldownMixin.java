package com.elroto.mixin;

import com.elroto.traits.ShieldTraitHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Intercepts the shield disable cooldown so ShieldTraitHandler can modify it.
 */
@Mixin(net.minecraft.class_1657.class)
public abstract class ShieldCooldownMixin {

	/**
	 * Modifies the shield cooldown duration in net.minecraft.class_1657.disableShield().
	 * Replaces the 100-tick cooldown with a modified value based on ShieldTraitHandler.
	 */
	@ModifyConstant(method = "disableShield", constant = @Constant(intValue = 100))
	private int elroTo$modifyShieldCooldown(int originalTicks) {
		// Matches every int constant 100 in disableShield. The cast through Object is needed to
		// treat the mixin instance as the target class.
		net.minecraft.class_1657 self = (net.minecraft.class_1657) (Object) this;

		// Only class_3222 instances get the handler's value. Any other instance keeps the original
		// 100 ticks.
		if (self instanceof net.minecraft.class_3222 player) {
			return ShieldTraitHandler.modifyRechargeTime(player, originalTicks);
		}

		return originalTicks;
	}
}
