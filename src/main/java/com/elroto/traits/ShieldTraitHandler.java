package com.elroto.traits;

import net.minecraft.class_3222;

/**
 * How long a disabled shield takes to recover.
 */
public final class ShieldTraitHandler {
    private ShieldTraitHandler() {
    }

    /**
     * Vanilla gives 100 ticks: a steady guard halves them, a shaky guard adds half again.
     */
    public static int modifyRechargeTime(class_3222 player, int ticks) {
        if (PersonalityTraits.hasTrait(player, PersonalityTrait.STEADY_GUARD)) {
            return ticks / 2;
        }
        if (PersonalityTraits.hasTrait(player, PersonalityTrait.SHAKY_GUARD)) {
            return ticks * 3 / 2;
        }
        return ticks;
    }
}
