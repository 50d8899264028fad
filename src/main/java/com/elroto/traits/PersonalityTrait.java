/*
 * Lists the seventeen traits, each with a lowercase id, a positive flag and a short description.
 * PersonalityDescriptions turns these into "+ Quick Feet: walks faster" style lines.
 * PersonalityTraits groups the constants by personality and can also match a trait by its id
 * string.
 */
package com.elroto.traits;

/**
 * A gameplay trait of a personality. Each trait acts in exactly one place: a mixin, a handler or
 * TraitManager.tick.
 */
public enum PersonalityTrait {
    ANXIOUS("anxious", false, "takes more knockback"),
    HAPPINESS("happiness", true, "jumps much higher while sprinting"),
    /**
     * Five minutes corresponds to TraitManager's DETERMINED_COOLDOWN_TICKS of 6000, at the game's
     * usual 20 ticks a second.
     */
    DETERMINED("determined", true, "survives a fatal hit, once every five minutes"),
    LIGHT_LANDING("light landing", true, "takes no fall damage"),
    THICK_SKIN("thick skin", true, "takes less damage from attackers"),
    FRAGILE("fragile", false, "takes more damage from attackers"),
    FIERCE("fierce", true, "deals more damage"),
    GENTLE("gentle", false, "deals less damage"),
    KEEN_EYE("keen eye", true, "lands stronger critical hits"),
    CLUMSY("clumsy", false, "lands weaker critical hits"),
    LIGHT_EATER("light eater", true, "gets hungry more slowly"),
    BIG_APPETITE("big appetite", false, "gets hungry faster"),
    /**
     * Twice as fast because FoodTraitHandler removes one extra use tick on every tick while eating
     * or drinking.
     */
    QUICK_EATER("quick eater", true, "eats and drinks twice as fast"),
    PEACEMAKER("peacemaker", true, "neutral mobs forgive the first hit"),
    STEADY_GUARD("steady guard", true, "a disabled shield recovers faster"),
    SHAKY_GUARD("shaky guard", false, "a disabled shield recovers slower"),
    QUICK_FEET("quick feet", true, "walks faster");

    /** Lowercase words separated by single spaces. */
    private final String id;
    /**
     * Chooses the "+ " or "- " prefix of the ability line.
     */
    private final boolean positive;
    /**
     * Shown after the colon in the ability line.
     */
    private final String description;

    PersonalityTrait(String id, boolean positive, String description) {
        this.id = id;
        this.positive = positive;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public boolean isPositive() {
        return positive;
    }

    public String getDescription() {
        return description;
    }
}
