// Stand-in for Origins' layer registry: the origins:origin layer with every base origin.
package io.github.apace100.origins.origin;

import java.util.Map;

import net.minecraft.class_2960;

public final class OriginLayers {
    /**
     * One fixed layer here; Origins loads its layers from data packs.
     */
    private static final Map<class_2960, OriginLayer> LAYERS = Map.of(new class_2960("origins", "origin"), new OriginLayer());

    static {
        OriginRegistry.all().forEach(LAYERS.values().iterator().next().origins::add);
    }

    public static OriginLayer getLayer(class_2960 id) {
        OriginLayer layer = LAYERS.get(id);
        if (layer == null) throw new IllegalArgumentException("Could not get layer from id '" + id + "', as it does not exist!");
        return layer;
    }
}
