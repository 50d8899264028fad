/*
 * Adjusts the damage entering hurt through DamageTraitHandler before the rest of that method runs.
 * It also multiplies the value returned by getJumpPower for players with the "happiness" trait.
 */
package com.elroto.mixin;

import com.elroto.QuizPlayerData;
import com.elroto.traits.DamageTraitHandler;
import com.elroto.traits.PersonalityTraits;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    private static final double HAPPINESS_MULTIPLIER = 2.5;

    @ModifyVariable(method = "hurt", at = @At("HEAD"), argsOnly = true)
    private float elroTo$modifyDamage(float amount, class_1282 source) {
        class_1297 attacker = source.method_5529();
        class_1297 self = (class_1297) (Object) this;
        // When the damaged entity is a class_3222, only its own protective traits decide, and
        // attacker traits are never applied, even if the attacker is also a player. Immunities run
        // first, so the fatal-damage check sees the already reduced amount.
        if (self instanceof class_3222 protectedPlayer) {
            float adjustedFromImmunities = DamageTraitHandler.modifyIncomingDamage(protectedPlayer, attacker, source, amount);
            return DamageTraitHandler.preventDeterminedFatalDamage(protectedPlayer, adjustedFromImmunities);
        }
        if (!(attacker instanceof class_3222 player)) {
            return amount;
        }
        // Self-inflicted hits keep their damage and skip attacker traits.
        if (self == player) {
            return amount;
        }
        return DamageTraitHandler.modifyDamage(player, self, source, amount);
    }

    @Inject(method = "getJumpPower", at = @At("RETURN"), cancellable = true)
    private void elroTo$modifyJumpPower(CallbackInfoReturnable<Float> cir) {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_1657 player)) {
            return;
        }
        if (!player.method_5624()) {
            return;
        }
        if (!(player instanceof QuizPlayerData quizPlayer)) {
            return;
        }

        String personality = quizPlayer.elroTo$getPersonality();
        if (personality == null || personality.isEmpty()) {
            return;
        }

        // Reached only for players that pass the method_5624 check and have a non-empty
        // personality; applied after the original value is computed, so a returned 0.4 becomes
        // 1.0.
        if (PersonalityTraits.hasTrait(personality, "happiness")) {
            cir.setReturnValue((float) (cir.getReturnValue() * HAPPINESS_MULTIPLIER));
        }
    }
}
