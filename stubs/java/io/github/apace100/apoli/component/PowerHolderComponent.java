// Stand-in for Apoli's per-player power holder.
package io.github.apace100.apoli.component;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import java.util.List;

public class PowerHolderComponent {
    public static final ComponentKey<PowerHolderComponent> KEY = new ComponentKey<>(owner -> new PowerHolderComponent());
    private List<?> powers = List.of();

    public void setPowers(List<?> powers) {
        this.powers = powers;
    }

    /**
     * Apoli also leaves out inactive powers; this stub keeps them.
     */
    public <T> List<T> getPowers(Class<T> type) {
        return powers.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
