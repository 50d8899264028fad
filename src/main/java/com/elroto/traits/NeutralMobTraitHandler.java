package com.elroto.traits;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

/**
 * Peacemakers: a neutral mob lets the first hit from such a player pass and turns on them only
 * from the second.
 */
public final class NeutralMobTraitHandler {
    private NeutralMobTraitHandler() {
    }

    /**
     * Called when the player hits the mob: counts the hit, and tells whether the mob lets it pass.
     */
    public static boolean shouldIgnoreFirstProvocation(class_3222 player, class_1309 mob) {
        int provocations = TraitManager.provoke(player, mob);
        return provocations == 1 && PersonalityTraits.hasTrait(player, PersonalityTrait.PEACEMAKER);
    }

    /**
     * Called when the mob is about to target the player; true keeps it calm.
     */
    public static boolean shouldSuppressFirstProvocation(class_3222 player, class_1308 mob) {
        return TraitManager.provocations(player, mob) == 1 && PersonalityTraits.hasTrait(player, PersonalityTrait.PEACEMAKER);
    }
}
