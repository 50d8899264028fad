// Stand-in for Minecraft's Angerable: marks a neutral mob.
package net.minecraft;

public interface class_5354 {
}
