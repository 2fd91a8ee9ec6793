/*
 * Exercises the evolved titan and the overload effect on a TestWorld server. It covers the titan's
 * stats and bite, beam and pulse hits, regeneration bands, charge refill and healing from effects,
 * plus the overload's damage beat and chained detonations. Each test spawns through the world
 * field, advances time with tick and reads entity state, persistent data tags or the lines
 * TestWorld.logged records. Overload chains are followed through the overload_generation integer
 * in an entity's persistent data, which tests seed and read back.
 */
package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.registries.ForgeRegistries;

class EvolvedAndOverloadTest {
    /**
     * Not final: the two tests that need the alexscaves irradiated effect replace it with
     * serverWithOtherMod before spawning anything.
     */
    private TestWorld world = TestWorld.server();

    private DagonzillaEvolvedEntity evolved() {
        DagonzillaEvolvedEntity titan = world.spawn(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED, 0, 64, 0);
        // One tick after spawning lets the titan run its first update before a test changes its
        // state.
        world.tick(1);
        return titan;
    }

    /** A zombie far from the player (so it stays put), floating at the height given. */
    private Zombie zombie(double x, double y, double z) {
        Zombie zombie = world.spawn(EntityType.ZOMBIE, x, y, z);
        // Passes true only when y is above 64, which the comment above ties to floating; zombies
        // placed at 64 get false.
        zombie.m_20242_(y > 64);
        return zombie;
    }

    private long pulses() {
        // Counts every OverloadPulseEntity in the level, whatever spawned it, so a test expecting
        // zero needs no other pulse source nearby.
        return world.level.entities().stream().filter(e -> e instanceof OverloadPulseEntity).count();
    }

    @Test
    void evolvedTitanHasItsStatsAndBitesForItsAttackPlusTen() {
        DagonzillaEvolvedEntity titan = evolved();
        // 750 and 10 match the evolved type's default base values checked in ModLoadTest.
        assertEquals(750.0F, titan.m_21223_());
        assertEquals(10.0, titan.m_21133_(Attributes.f_22284_));
        Zombie zombie = zombie(0, 64, 5);
        // Knockback is cancelled before the bite so the final velocity check can show the bite
        // itself leaves the zombie nearly still.
        TestWorld.cancelKnockBackOf(zombie);
        titan.setAnimation(DagonzillaEvolvedEntity.ANIMATION_BITE);
        titan.setAnimationTick(0);
        world.tick(10);
        // 55 is the 45 base value of Attributes.f_22281_ from ModLoadTest plus the ten in this
        // test's name; logged lines read "hurt <type>#<id> by <amount>".
        assertTrue(TestWorld.logged("hurt minecraft:zombie#" + zombie.m_19879_() + " by 55.0"));
        assertTrue(Math.hypot(zombie.m_20184_().f_82479_, zombie.m_20184_().f_82481_) < 0.1, "its own knockback handler holds it");
    }

    @Test
    void evolvedBeamHitsForThirtyAndOverloadsFromGenerationZero() {
        DagonzillaEvolvedEntity titan = evolved();
        Zombie zombie = zombie(0, 70, 20);
        // Seeding generation 2 lets the last assertion show that the beam resets the counter to 0
        // rather than keeping or raising it.
        zombie.getPersistentData().m_128405_("overload_generation", 2);
        titan.m_6710_(zombie);
        titan.m_20049_("force_beam");
        // Ticks one at a time for at most 160 ticks and stops as soon as the effect appears, so
        // the checks see the state right after the overload lands.
        for (int i = 0; i < 160 && !zombie.m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT); i++) {
            world.tick(1);
        }
        assertTrue(TestWorld.logged("hurt minecraft:zombie#" + zombie.m_19879_() + " by 30.0"));
        assertTrue(zombie.m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT));
        assertEquals(0, zombie.getPersistentData().m_128451_("overload_generation"));
    }

    @Test
    void evolvedPulseOverloadsWhatIsInside() {
        DagonzillaEvolvedEntity titan = evolved();
        Zombie zombie = zombie(0, 64, 12);
        titan.m_20049_("force_pulse");
        world.tick(150);
        // The zombie 12 blocks away may be killed by the pulse before the check, so a dead zombie
        // also passes.
        assertTrue(zombie.m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT) || !zombie.m_6084_());
    }

    @Test
    void regenerationFollowsTheHealthBandsAndChargeRefillsEveryTick() {
        DagonzillaEvolvedEntity titan = evolved();
        // Rows are {value for m_21153_, ticks to wait, expected rise of m_21223_}: 100 gains 6
        // over 10 ticks, 300 gains 5 over 20, 600 gains 2.5 over 100.
        float[][] bands = { { 100, 10, 6 }, { 300, 20, 5 }, { 600, 100, 2.5F } };
        for (float[] band : bands) {
            titan.m_21153_(band[0]);
            world.tick((int) band[1]);
            assertEquals(band[0] + band[2], titan.m_21223_(), 0.01F);
        }
        // One charge per tick: 100 plus 10 ticks gives 110.
        titan.setCharge(100);
        world.tick(10);
        assertEquals(110, titan.getCharge());
    }

    @Test
    void itConsumesOverloadAndIrradiatedAsHealing() {
        world = TestWorld.serverWithOtherMod();
        DagonzillaEvolvedEntity titan = evolved();
        titan.m_21153_(600);
        // Amplifier 1 is level 2, so 15 per level heals 30 and 600 becomes 630 within one tick.
        titan.m_7292_(new MobEffectInstance(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, 201, 1));
        world.tick(1);
        assertFalse(titan.m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT));
        assertEquals(630.0F, titan.m_21223_(), 0.01F, "15 per level; the effect is gone before the heal");
        MobEffect irradiated = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("alexscaves", "irradiated"));
        // Amplifier 2 is level 3, so 12 per level adds 36: 630 becomes 666.
        titan.m_7292_(new MobEffectInstance(irradiated, 200, 2));
        world.tick(1);
        assertEquals(666.0F, titan.m_21223_(), 0.01F, "12 per level");
    }

    @Test
    void overloadBlocksHealingHurtsOnItsBeatAndIsSwappedForAHiddenInstance() {
        Zombie zombie = zombie(100, 64, 100);
        // Adds 10 to Attributes.f_22284_, so the later loss of exactly 1 shows the beat damage is
        // not reduced by it.
        zombie.m_21051_(Attributes.f_22284_).m_22118_(new AttributeModifier(UUID.randomUUID(), "armour", 10, AttributeModifier.Operation.ADDITION));
        zombie.m_7292_(new MobEffectInstance(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, 100, 1));
        world.tick(1);
        // After one tick the effect has been swapped for an instance whose m_19572_ is false; the
        // test keeps it to read its remaining duration.
        MobEffectInstance hidden = zombie.m_21124_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT);
        assertFalse(hidden.m_19572_());
        assertEquals(0, pulses(), "the swap does not detonate");
        zombie.m_21153_(10);
        // Healing 5 from 10 leaves 10 while overloaded.
        zombie.m_5634_(5);
        assertEquals(10.0F, zombie.m_21223_());
        int start = hidden.m_19557_();
        // The beat period is 40 / (1 + amplifier), 20 ticks here; waiting start % 20 + 1 ticks
        // reaches the next beat counted from the remaining duration, for example 20 ticks when 99
        // remain.
        world.tick(start % 20 + 1);
        assertEquals(9.0F, zombie.m_21223_(), "1 every 40 / (1 + 1) ticks, through armour");
        // Nineteen quiet ticks and then one more point lost confirm the 20-tick spacing.
        world.tick(19);
        assertEquals(9.0F, zombie.m_21223_());
        world.tick(1);
        assertEquals(8.0F, zombie.m_21223_());
    }

    @Test
    void irradiatedEntitiesTakeNoOverloadDamage() {
        world = TestWorld.serverWithOtherMod();
        Zombie zombie = zombie(100, 64, 100);
        zombie.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("alexscaves", "irradiated")), 400, 0));
        // Amplifier 3 would beat every 40 / 4 = 10 ticks and cost several points over 60 ticks, so
        // health staying at 20 shows irradiated cancels the damage.
        zombie.m_7292_(new MobEffectInstance(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, 100, 3));
        world.tick(60);
        assertEquals(20.0F, zombie.m_21223_());
    }

    @Test
    void aDetonationChainsThroughZombiesInARowAndStopsAtGenerationThree() {
        // Zombies 1.5 blocks apart: the second is within the first pulse's radius of 3, the third,
        // 3 blocks away, is asserted to be outside it.
        List<Zombie> row = List.of(zombie(100, 64, 100), zombie(101.5, 64, 100), zombie(103, 64, 100));
        // A 20-tick overload with no generation tag (read as 0) runs out within the 25 ticks that
        // follow and detonates.
        row.get(0).m_7292_(new MobEffectInstance(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, 20, 0));
        world.tick(25);
        assertTrue(row.get(0).m_19880_().contains("overload_detonated"));
        assertTrue(TestWorld.logged("sound benstitans:clash_detonation"));
        // Each pulse passes its generation plus one to what it overloads.
        assertEquals(1, row.get(1).getPersistentData().m_128451_("overload_generation"));
        assertFalse(row.get(2).m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT), "out of the first pulse's radius of 3");
        // 210 more ticks give the second zombie's overload time to end and detonate, carrying
        // generation 2 to the third.
        world.tick(210);
        assertEquals(2, row.get(2).getPersistentData().m_128451_("overload_generation"), "the second pulse reaches the third zombie");

        Zombie last = zombie(200, 64, 200);
        // Generation 3 ends the chain: when the effect runs out there is no detonation tag and no
        // effect left.
        last.getPersistentData().m_128405_("overload_generation", 3);
        last.m_7292_(new MobEffectInstance(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, 20, 0));
        world.tick(25);
        assertFalse(last.m_19880_().contains("overload_detonated"));
        assertNull(last.m_21124_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT));
    }
}
