// Stand-in for Minecraft's HungerManager.
package net.minecraft;

public class class_1702 {
    /**
     * Starts at 10 food and no saturation, where the game starts at 20 and 5.
     */
    public int foodLevel = 10;
    public float saturation = 0;
    public float exhaustion;

    public void eat(int food, float saturationModifier) {
        foodLevel = Math.min(20, foodLevel + food);
        saturation = Math.min(foodLevel, saturation + food * saturationModifier * 2);
    }

    public void addExhaustion(float amount) {
        exhaustion = Math.min(40, exhaustion + amount);
    }
}
