// Stand-in for a neutral mob of the game (a wolf, say): it targets whoever hurts it.
package net.minecraft;

import java.util.UUID;

public class NeutralMob extends class_1308 implements class_5354 {
    public NeutralMob(class_1937 world) {
        super(world, UUID.randomUUID());
    }

    @Override
    public boolean hurt(class_1282 source, float amount) {
        boolean hurt = super.hurt(source, amount);
        if (hurt && source.method_5529() instanceof class_1309 attacker) setTarget(attacker);
        return hurt;
    }
}
