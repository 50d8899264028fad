// Stand-in for Cardinal Components' ComponentKey: one component per provider (a player), made on first use.
package dev.onyxstudios.cca.api.v3.component;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class ComponentKey<C> {
    private final Map<Object, C> components = new WeakHashMap<>();
    private final Function<Object, C> factory;

    public ComponentKey(Function<Object, C> factory) {
        this.factory = factory;
    }

    public C get(Object provider) {
        return components.computeIfAbsent(provider, factory);
    }
}
