// Stand-in for Minecraft's OrderedText: one wrapped line. Not the real game class.
package net.minecraft;

public record class_5481(String text) {
}
