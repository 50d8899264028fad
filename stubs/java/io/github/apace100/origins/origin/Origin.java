// Stand-in for an Origins origin: its id, icon item, name, description and the powers it grants.
package io.github.apace100.origins.origin;

import io.github.apace100.apoli.power.PowerType;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class Origin {
    public static final Origin EMPTY = new Origin(new class_2960("origins", "empty"), "air", "", "");
    private final class_2960 id;
    private final class_1799 icon;
    private final class_2561 name;
    private final class_2561 description;
    public final List<PowerType<?>> powers;

    public Origin(class_2960 id, String icon, String name, String description, PowerType<?>... powers) {
        this.id = id;
        this.icon = new class_1799(icon, class_1839.field_8952, 0, 0);
        this.name = class_2561.method_43470(name);
        this.description = class_2561.method_43470(description);
        this.powers = List.of(powers);
    }

    public class_2960 getIdentifier() {
        return id;
    }

    public class_1799 getDisplayItem() {
        return icon;
    }

    public class_2561 getName() {
        return name;
    }

    public class_2561 getDescription() {
        return description;
    }
}
