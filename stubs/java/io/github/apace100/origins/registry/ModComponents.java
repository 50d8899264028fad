// Stand-in for Origins' component keys.
package io.github.apace100.origins.registry;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import io.github.apace100.origins.component.OriginComponent;

import net.minecraft.class_1309;

public final class ModComponents {
    /**
     * Here the key builds the component itself; in Cardinal Components a key only names a
     * component, and its factory is registered apart.
     */
    public static final ComponentKey<OriginComponent> ORIGIN = new ComponentKey<>(owner -> new OriginComponent((class_1309) owner));
}
