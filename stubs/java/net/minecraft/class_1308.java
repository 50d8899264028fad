// Stand-in for Minecraft's MobEntity: a mob with a target.
package net.minecraft;

import java.util.UUID;

public class class_1308 extends class_1309 {
    private class_1309 target;

    public class_1308(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    public void setTarget(class_1309 target) {
        this.target = target;
    }

    public class_1309 getTarget() {
        return target;
    }
}
