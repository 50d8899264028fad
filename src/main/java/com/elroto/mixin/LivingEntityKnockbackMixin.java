/*
 * Scales the first double argument of knockback by 1.5 for players whose personality has the
 * "anxious" trait, so a strength of 0.4 becomes 0.6. Non-players, entities without QuizPlayerData,
 * and players with a null or empty personality keep the original strength.
 */
package com.elroto.mixin;

import com.elroto.QuizPlayerData;
import com.elroto.traits.PersonalityTraits;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1309.class)
public class LivingEntityKnockbackMixin {
    private static final double ANXIOUS_KNOCKBACK_MULTIPLIER = 1.5;

    @ModifyVariable(method = "knockback(DDD)V", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private double elroTo$modifyKnockback(double strength) {
        class_1309 entity = (class_1309) (Object) this;
        if (!(entity instanceof class_1657 player) || !(player instanceof QuizPlayerData quizPlayer)) {
            return strength;
        }

        String personality = quizPlayer.elroTo$getPersonality();
        if (personality == null || personality.isEmpty()) {
            return strength;
        }

        return PersonalityTraits.hasTrait(personality, "anxious")
                ? strength * ANXIOUS_KNOCKBACK_MULTIPLIER
                : strength;
    }
}
