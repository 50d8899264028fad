// Stand-in for Minecraft's ItemStack: a named item, and how it is used (food and drinks take 32 ticks).
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799("air", class_1839.field_8952, 0, 0);
    public final String name;
    public final class_1839 useAction;
    public final int useTime;
    public final int nutrition;
    public final float saturation;

    public class_1799(String name, class_1839 useAction, int nutrition, float saturation) {
        this.name = name;
        this.useAction = useAction;
        this.useTime = useAction == class_1839.field_8952 ? 0 : 32;
        this.nutrition = nutrition;
        this.saturation = saturation;
    }

    /** getUseAction */
    public class_1839 method_7976() {
        return useAction;
    }
}
