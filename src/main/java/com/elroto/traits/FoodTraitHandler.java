package com.elroto.traits;

import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_3222;

/**
 * Hunger and eating.
 */
public final class FoodTraitHandler {
    private static final float LIGHT_EATER_MULTIPLIER = 0.5F;
    private static final float BIG_APPETITE_MULTIPLIER = 1.5F;
    /** Extra use ticks cut each tick: eating takes half as long. */
    private static final int QUICK_EATER_TICK_BONUS = 1;

    private FoodTraitHandler() {
    }

    public static float modifyExhaustion(class_3222 player, float exhaustion) {
        if (PersonalityTraits.hasTrait(player, PersonalityTrait.LIGHT_EATER)) {
            exhaustion *= LIGHT_EATER_MULTIPLIER;
        }
        if (PersonalityTraits.hasTrait(player, PersonalityTrait.BIG_APPETITE)) {
            exhaustion *= BIG_APPETITE_MULTIPLIER;
        }
        return exhaustion;
    }

    /**
     * Only while eating or drinking; any other use (a bow, a shield) keeps its pace.
     */
    public static int getFastUseTickBonus(class_3222 player, class_1799 activeItem) {
        class_1839 action = activeItem.method_7976();
        boolean consuming = action == class_1839.field_8950 || action == class_1839.field_8946;
        return consuming && PersonalityTraits.hasTrait(player, PersonalityTrait.QUICK_EATER) ? QUICK_EATER_TICK_BONUS : 0;
    }
}
