package com.elroto;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import net.minecraft.NeutralMob;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/**
 * Each trait against a player without it ("" or a personality that lacks it).
 */
class TraitTest extends GameTest {
    private static NeutralMob mobNear(class_3222 player) {
        NeutralMob mob = new NeutralMob(player.world);
        mob.x = player.x + 1;
        mob.z = player.z;
        return mob;
    }

    private static double knockbackOf(class_3222 player) {
        player.hurt(new class_1282("mob", mobNear(player)), 1);
        return Math.hypot(player.velocityX, player.velocityZ);
    }

    @Test
    void anxiousTakesMoreKnockback() {
        // Plain knockback leaves 0.4 horizontal speed, and timid raises it by half, to 0.6.
        assertEquals(0.4, knockbackOf(join("")), 1e-9);
        assertEquals(0.6, knockbackOf(join("timid")), 1e-9);
    }

    @Test
    void happinessJumpsHigherOnlyWhileSprinting() {
        class_3222 player = join("jolly");
        player.jump();
        // Without sprinting, the jump stays at the standard 0.42.
        assertEquals(0.42, player.velocityY, 1e-6);
        player.sprinting = true;
        player.jump();
        // A sprinting jolly jump is 1.05, which is 2.5 × 0.42.
        assertEquals(1.05, player.velocityY, 1e-6);
        class_3222 plain = join("");
        plain.sprinting = true;
        plain.jump();
        assertEquals(0.42, plain.velocityY, 1e-6);
    }

    @Test
    void incomingDamageImmunitiesAndResistances() {
        class_3222 timid = join("timid");
        timid.hurt(new class_1282("fall", null), 5);
        // Timid takes no fall damage, so health stays at the full 20.
        assertEquals(20, timid.health);
        class_3222 hardy = join("hardy");
        hardy.hurt(new class_1282("fall", null), 5);
        hardy.hurt(new class_1282("mob", mobNear(hardy)), 5);
        // 5 fall damage plus 5 mob damage costs the hardy player only 9 health in total (20 → 11).
        assertEquals(11, hardy.health);
        class_3222 impish = join("impish");
        impish.hurt(new class_1282("mob", mobNear(impish)), 4);
        // 4 mob damage costs the impish player 5 health, so it takes 25% more.
        assertEquals(15, impish.health);
    }

    @Test
    void determinedSurvivesOneFatalHitPerCooldown() {
        class_3222 player = join("lonely");
        player.hurt(new class_1282("generic", null), 50);
        // lonely survives the first fatal hit with exactly 1 health left.
        assertEquals(1, player.health);
        player.health = 10;
        player.hurt(new class_1282("generic", null), 50);
        // A second fatal hit before the cooldown has passed kills.
        assertEquals(0, player.health);

        player.health = 10;
        // After 6000 ticks the cooldown has passed, so the next fatal hit is survived again.
        tick(6000);
        player.hurt(new class_1282("generic", null), 50);
        assertEquals(1, player.health);
        class_3222 plain = join("");
        plain.hurt(new class_1282("generic", null), 50);
        assertEquals(0, plain.health);
    }

    @Test
    void fierceDealsMoreDamageToOthers() {
        class_3222 rash = join("rash");
        NeutralMob mob = mobNear(rash);
        rash.attack(mob);
        // A plain hit does 1 damage (20 → 19), and rash does 1.2, which is 20% more.
        assertEquals(20 - 1.2F, mob.health, 1e-5);
        class_3222 plain = join("");
        NeutralMob other = mobNear(plain);
        plain.attack(other);
        assertEquals(19, other.health);
    }

    /**
     * Sets up a falling attack (off the ground, fall distance 1) so the hit can be critical;
     * blindness or sprinting is passed in to rule out the critical hit.
     */
    private static float criticalDamage(String personality, boolean blind, boolean sprinting) {
        class_3222 player = join(personality);
        player.onGround = false;
        player.sprinting = sprinting;
        player.field_6017 = 1;
        if (blind) player.method_6092(new class_1293(class_1294.field_5919, 100, 0, false, false));
        NeutralMob mob = mobNear(player);
        player.attack(mob);
        return 20 - mob.health;
    }

    @Test
    void criticalHitsScaledOnlyWhenCritical() {
        // A plain critical hit does 1.5. impish gives 1.95 (1.5 × 1.3) and jolly gives 1.125 (1.5
        // × 0.75). A blind or sprinting impish hit is not critical and stays at 1.
        assertEquals(1.5F, criticalDamage("", false, false), 1e-5);
        assertEquals(1.95F, criticalDamage("impish", false, false), 1e-5);
        assertEquals(1.125F, criticalDamage("jolly", false, false), 1e-5);
        assertEquals(1F, criticalDamage("impish", true, false), 1e-5);
        assertEquals(1F, criticalDamage("impish", false, true), 1e-5);
    }

    @Test
    void exhaustionChanged() {
        // Attack exhaustion is 0.1 for a plain player; docile halves it and brave raises it to 1.5
        // times.
        for (String[] expected : new String[][] {{"", "0.1"}, {"docile", "0.05"}, {"brave", "0.15"}}) {
            class_3222 player = join(expected[0]);
            player.attack(mobNear(player));
            assertEquals(Float.parseFloat(expected[1]), player.hungerManager.exhaustion, 1e-6);
        }
    }

    private static int ticksToEat(String personality, class_1839 action) {
        class_3222 player = join(personality);
        player.startUsing(new class_1799("apple", action, 4, 0.3F));
        int ticks = 0;
        // Counts ticks until the item in use becomes EMPTY. The food check then shows that eating
        // actually finished rather than being cut off.
        while (player.method_6030() != class_1799.EMPTY) {
            tick(1);
            ticks++;
        }
        assertEquals(14, player.hungerManager.foodLevel);
        return ticks;
    }

    @Test
    void quickEaterEatsAndDrinksFaster() {
        // Plain eating takes 32 ticks, and hasty halves it for both field_8950 and field_8946
        // items.
        assertEquals(32, ticksToEat("", class_1839.field_8950));
        assertEquals(16, ticksToEat("hasty", class_1839.field_8950));
        assertEquals(16, ticksToEat("hasty", class_1839.field_8946));
    }

    @Test
    void peacemakersNeutralMobIgnoresOnlyTheFirstHit() {
        class_3222 player = join("docile");
        NeutralMob mob = mobNear(player);
        player.attack(mob);
        // The docile player's first hit leaves the neutral mob with no target, and the second
        // makes it target the attacker; a plain player is targeted at once.
        assertNull(mob.getTarget());
        player.attack(mob);
        assertSame(player, mob.getTarget());
        class_3222 plain = join("");
        NeutralMob other = mobNear(plain);
        plain.attack(other);
        assertSame(plain, other.getTarget());
    }

    @Test
    void shieldCooldownChanged() {
        // An axe hit on a raised shield gives 100 cooldown ticks for a plain player; calm halves
        // this and sassy raises it to 1.5 times.
        for (String[] expected : new String[][] {{"", "100"}, {"calm", "50"}, {"sassy", "150"}}) {
            class_3222 defender = join(expected[0]);
            defender.blocking = true;
            // The attacker is built directly rather than joined, so the defender stays the
            // client's player.
            class_3222 attacker = new class_3222(SERVER.method_3847(class_1937.field_25179), UUID.randomUUID(), "axe");
            attacker.holdingAxe = true;
            attacker.attack(defender);
            assertEquals(Integer.parseInt(expected[1]), defender.shieldCooldown);
        }
    }
}
