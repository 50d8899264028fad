/*
 * Multiplies a critical hit's damage for each matching trait the player has: 1.3 for KEEN_EYE and
 * 0.75 for CLUMSY.
 */
package com.elroto.traits;

import net.minecraft.class_3222;

/**
 * Scales the damage of a critical hit.
 */
public final class CriticalHitTraitHandler {
    private static final float KEEN_EYE_MULTIPLIER = 1.3F;
    private static final float CLUMSY_MULTIPLIER = 0.75F;

    private CriticalHitTraitHandler() {
    }

    /**
     * The two checks are independent, so a player with both traits gets both factors; 10 damage
     * would become 10 × 1.3 × 0.75 = 9.75.
     */
    public static float modifyCriticalDamage(class_3222 player, float damage) {
        if (PersonalityTraits.hasTrait(player, PersonalityTrait.KEEN_EYE)) {
            damage *= KEEN_EYE_MULTIPLIER;
        }
        if (PersonalityTraits.hasTrait(player, PersonalityTrait.CLUMSY)) {
            damage *= CLUMSY_MULTIPLIER;
        }
        return damage;
    }
}
