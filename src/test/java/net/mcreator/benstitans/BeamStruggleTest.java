/*
 * Sets two titans' beams against each other and checks the struggle entity that forms between
 * them. fight waits for the struggle to appear and checks that the clash point moves toward the
 * weaker side. It then waits for the struggle to end and checks that the end leaves a detonation
 * sound and a small pulse. The cases cover two Dagonzillas, a Dagonzilla against the other mod's
 * tremorzilla, and the pitch each titan of either form holds while locked in.
 */
package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.registries.ForgeRegistries;

class BeamStruggleTest {

    /**
     * Returns the first struggle entity in the level, or null while none exists.
     */
    private static BeamStruggleEntity struggle(TestWorld world) {
        return world.level.entities().stream().filter(e -> e instanceof BeamStruggleEntity).map(e -> (BeamStruggleEntity) e).findFirst().orElse(null);
    }

    /** Ticks until a struggle starts, then until it ends: the struggle, and the titan its clash stood nearest after 80 ticks. */
    private static BeamStruggleEntity fight(TestWorld world, Mob near) {
        // Waits at most 200 ticks, stopping on the first tick a struggle exists.
        for (int i = 0; i < 200 && struggle(world) == null; i++) {
            world.tick(1);
        }
        BeamStruggleEntity struggle = struggle(world);
        assertNotNull(struggle);
        // The gap is measured from the clash point to the weaker titan's eyes, not its feet.
        double startGap = struggle.m_20182_().m_82554_(near.m_146892_());
        world.tick(80);
        // Over 80 ticks the clash must come more than 5 blocks closer to the weaker side.
        assertTrue(struggle.m_20182_().m_82554_(near.m_146892_()) < startGap - 5.0, "the clash is pushed toward the weaker");
        // Waits at most 200 more ticks for the struggle entity to be removed.
        for (int i = 0; i < 200 && !struggle.m_213877_(); i++) {
            world.tick(1);
        }
        assertTrue(struggle.m_213877_());
        assertTrue(TestWorld.logged("sound benstitans:clash_detonation"));
        assertTrue(world.level.entities().stream().anyMatch(e -> e instanceof DagonzillaPulseEntity pulse && pulse.isSmall()));
        return struggle;
    }

    @Test
    void twoTitansBeamsMeetInAStruggleThatTheWeakerLoses() {
        TestWorld world = TestWorld.server();
        DagonzillaEntity strong = world.spawn(DagonzillaRegistry.DAGONZILLA, 0, 64, 0);
        DagonzillaEntity weak = world.spawn(DagonzillaRegistry.DAGONZILLA, 0, 64, 80);
        world.tick(1);
        // The weak titan drops to 300 health while the strong one keeps 500, so health decides
        // which side loses.
        weak.m_21153_(300.0F);
        strong.m_6710_(weak);
        weak.m_6710_(strong);
        strong.m_20049_("force_beam");
        weak.m_20049_("force_beam");
        fight(world, weak);
        // With vanilla armour and 7.5 armour, a 150 hit uses max(7.5 / 5, 7.5 - 150 / 2) = 1.5, so
        // 150 × (1 - 1.5 / 25) = 141. That leaves the loser at 159 or less.
        assertTrue(weak.m_21223_() <= 300.0F - 141.0F, "150 less its armour");
        // The winner must come through the struggle untouched.
        assertEquals(500.0F, strong.m_21223_());
    }

    @Test
    void againstTheOtherModsTremorzillaTheStruggleGoesThroughItsWrapper() {
        TestWorld world = TestWorld.serverWithOtherMod();
        DagonzillaEntity titan = world.spawn(DagonzillaRegistry.DAGONZILLA, 0, 64, 0);
        Mob tremorzilla = (Mob) world.spawn(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("alexscaves", "tremorzilla")), 0, 64, 80);
        world.tick(1);
        titan.m_6710_(tremorzilla);
        titan.m_20049_("force_beam");
        // For 110 ticks only the titan has a target, so its beam gets under way first. The
        // tremorzilla's target is set only after that.
        world.tick(110);
        tremorzilla.m_6710_(titan);
        float before = titan.m_21223_();
        fight(world, titan);
        // The log line must name the tremorzilla as the source of the 141 damage to this titan, so
        // the hit passes through the other mod's entity.
        assertTrue(TestWorld.logged("hurt benstitans:dagonzilla#" + titan.m_19879_() + " by 141.0 (mob from alexscaves:tremorzilla"), "the titan, weaker, loses");
        assertTrue(titan.m_21223_() <= before - 141.0F);
    }

    @Test
    void inAStruggleEachTitanAimsFourAboveTheOthersEyes() {
        // Runs once with the plain form and once with the evolved form, each in a fresh world.
        for (boolean evolved : new boolean[] { false, true }) {
            TestWorld world = TestWorld.server();
            EntityType<? extends Mob> type = evolved ? DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED : DagonzillaRegistry.DAGONZILLA;
            // Spawned first, the struggle ticks before the titans, so each one's own aim is what stays after a tick.
            BeamStruggleEntity struggle = world.spawn(DagonzillaEvolvedRegistry.BEAM_STRUGGLE, 0, 70, 60);
            Mob one = world.spawn(type, 0, 64, 0);
            Mob other = world.spawn(type, 0, 64, 120);
            one.m_6710_(other);
            other.m_6710_(one);
            ((IBeamFirer) one).setFiring(true);
            ((IBeamFirer) other).setFiring(true);
            // Starts the struggle directly, so the test does not wait for the beams to meet.
            struggle.startStruggle(one, other);
            world.tick(1);
            // The titans stand at the same height, 120 apart, so aiming 4 above the other's eyes
            // gives a pitch of -atan2(4, 120), about -1.91 degrees. The value is negative because
            // a negative pitch looks up.
            assertEquals(-Math.toDegrees(Math.atan2(4.0, 120.0)), one.m_146909_(), 0.01, type.toString());
        }
    }
}
