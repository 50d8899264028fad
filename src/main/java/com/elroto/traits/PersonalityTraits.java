/*
 * Maps each of the sixteen personality names to three traits in a fixed, immutable map and answers
 * lookups against it. getTraits returns a name's traits, one hasTrait overload checks by trait id,
 * and the package-private overload reads a player's personality through QuizPlayerData. The trait
 * handlers call the player check each time they act and nothing is cached, so a new personality
 * counts from the next check.
 */
package com.elroto.traits;

import static com.elroto.traits.PersonalityTrait.*;

import com.elroto.QuizPlayerData;

import java.util.List;
import java.util.Map;

import net.minecraft.class_3222;

/**
 * The traits of each personality.
 */
public final class PersonalityTraits {
    /**
     * Map.ofEntries throws on a duplicate key, so each personality appears once. The iteration
     * order of the map is unspecified, but the order inside each list is kept and is the order
     * getAbilities shows.
     */
    private static final Map<String, List<PersonalityTrait>> TRAITS = Map.ofEntries(
            Map.entry("hardy", List.of(THICK_SKIN, DETERMINED, BIG_APPETITE)),
            Map.entry("docile", List.of(PEACEMAKER, LIGHT_EATER, GENTLE)),
            Map.entry("brave", List.of(FIERCE, DETERMINED, BIG_APPETITE)),
            Map.entry("jolly", List.of(HAPPINESS, QUICK_FEET, CLUMSY)),
            Map.entry("impish", List.of(KEEN_EYE, HAPPINESS, FRAGILE)),
            Map.entry("naive", List.of(HAPPINESS, PEACEMAKER, CLUMSY)),
            Map.entry("timid", List.of(QUICK_FEET, LIGHT_LANDING, ANXIOUS)),
            Map.entry("hasty", List.of(QUICK_FEET, QUICK_EATER, SHAKY_GUARD)),
            Map.entry("sassy", List.of(FIERCE, KEEN_EYE, SHAKY_GUARD)),
            Map.entry("calm", List.of(PEACEMAKER, STEADY_GUARD, CLUMSY)),
            Map.entry("relaxed", List.of(LIGHT_EATER, LIGHT_LANDING, SHAKY_GUARD)),
            Map.entry("lonely", List.of(DETERMINED, KEEN_EYE, ANXIOUS)),
            Map.entry("quirky", List.of(HAPPINESS, QUICK_EATER, ANXIOUS)),
            Map.entry("quiet", List.of(THICK_SKIN, STEADY_GUARD, GENTLE)),
            Map.entry("rash", List.of(FIERCE, QUICK_FEET, FRAGILE)),
            Map.entry("bold", List.of(THICK_SKIN, FIERCE, BIG_APPETITE)));

    private PersonalityTraits() {
    }

    /**
     * Empty for null, "" and unknown personalities.
     */
    public static List<PersonalityTrait> getTraits(String personality) {
        // The null check is needed because immutable Map.of-family maps throw NullPointerException
        // when asked about a null key.
        return personality == null ? List.of() : TRAITS.getOrDefault(personality, List.of());
    }

    public static boolean hasTrait(String personality, String traitId) {
        // Compares by id string, exactly: hasTrait("jolly", "quick feet") is true, while "Quick
        // Feet" or "quick_feet" give false.
        return getTraits(personality).stream().anyMatch(trait -> trait.getId().equals(traitId));
    }

    /**
     * A player without quiz data or without a personality has no traits.
     */
    static boolean hasTrait(class_3222 player, PersonalityTrait trait) {
        // A class_3222 that does not implement QuizPlayerData fails the pattern match and gets
        // false. A null personality goes through getTraits to an empty list, so contains is false.
        return player instanceof QuizPlayerData data && getTraits(data.elroTo$getPersonality()).contains(trait);
    }
}
