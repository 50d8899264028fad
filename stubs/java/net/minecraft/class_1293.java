// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    final class_1291 type;
    int duration;
    final int amplifier;

    /**
     * ambient and showParticles are dropped here, while the game's class keeps both.
     */
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
