package com.elroto.traits;

import static com.elroto.traits.PersonalityTrait.*;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

/**
 * Damage taken and dealt by players.
 */
public final class DamageTraitHandler {
    private static final float THICK_SKIN_MULTIPLIER = 0.8F;
    private static final float FRAGILE_MULTIPLIER = 1.25F;
    private static final float FIERCE_MULTIPLIER = 1.2F;
    private static final float GENTLE_MULTIPLIER = 0.8F;
    /** Health a determined player keeps after a fatal hit. */
    private static final float DETERMINED_HEALTH_LEFT = 1.0F;

    private DamageTraitHandler() {
    }

    /**
     * Immunities and resistances. The attacker is null for damage nobody caused.
     */
    public static float modifyIncomingDamage(class_3222 player, class_1297 attacker, class_1282 source, float amount) {
        if ("fall".equals(source.method_5525()) && PersonalityTraits.hasTrait(player, LIGHT_LANDING)) {
            return 0.0F;
        }
        if (attacker == null || attacker == player) {
            return amount;
        }
        if (PersonalityTraits.hasTrait(player, THICK_SKIN)) {
            amount *= THICK_SKIN_MULTIPLIER;
        }
        if (PersonalityTraits.hasTrait(player, FRAGILE)) {
            amount *= FRAGILE_MULTIPLIER;
        }
        return amount;
    }

    /**
     * A hit that would kill a determined player leaves them with a little health instead, then
     * the trait rests for DETERMINED_COOLDOWN_TICKS.
     */
    public static float preventDeterminedFatalDamage(class_3222 player, float amount) {
        float health = player.method_6032();
        if (amount < health || !PersonalityTraits.hasTrait(player, DETERMINED) || !TraitManager.isDeterminedReady(player)) {
            return amount;
        }
        TraitManager.startDeterminedCooldown(player);
        return Math.max(0.0F, health - DETERMINED_HEALTH_LEFT);
    }

    /**
     * Damage a player deals to another entity.
     */
    public static float modifyDamage(class_3222 attacker, class_1297 target, class_1282 source, float amount) {
        if (PersonalityTraits.hasTrait(attacker, FIERCE)) {
            amount *= FIERCE_MULTIPLIER;
        }
        if (PersonalityTraits.hasTrait(attacker, GENTLE)) {
            amount *= GENTLE_MULTIPLIER;
        }
        return amount;
    }
}
