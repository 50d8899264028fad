// Stand-in for Apoli's PowerType: an id, and how to make the power for an entity.
package io.github.apace100.apoli.power;

import java.util.function.BiFunction;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

public final class PowerType<T> {
    private final class_2960 id;
    private final BiFunction<PowerType<T>, class_1309, T> factory;

    public PowerType(class_2960 id, BiFunction<PowerType<T>, class_1309, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    public class_2960 getIdentifier() {
        return id;
    }

    public T create(class_1309 entity) {
        return factory.apply(this, entity);
    }
}
