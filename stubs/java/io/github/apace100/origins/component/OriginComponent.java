// Stand-in for Origins' per-player origin component: the origin of each layer, and the powers the
// origin grants. It counts the chosen callbacks and syncs that Origins would perform.
package io.github.apace100.origins.component;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;
import io.github.apace100.origins.registry.ModComponents;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

public class OriginComponent {
    private final class_1309 owner;
    private final Map<OriginLayer, Origin> origins = new HashMap<>();
    public int timesChosen;
    public int timesSynced;

    public OriginComponent(class_1309 owner) {
        this.owner = owner;
    }

    public Origin getOrigin(OriginLayer layer) {
        return origins.get(layer);
    }

    /** The new origin's powers replace the old one's. */
    public void setOrigin(OriginLayer layer, Origin origin) {
        origins.put(layer, origin);
        PowerHolderComponent.KEY.get(owner).setPowers(origin.powers.stream().map(type -> type.create(owner)).toList());
    }

    public static void partialOnChosen(class_1657 player, boolean isOrb, Origin origin) {
        ModComponents.ORIGIN.get(player).timesChosen++;
    }

    public static void sync(class_1657 player) {
        ModComponents.ORIGIN.get(player).timesSynced++;
    }
}
