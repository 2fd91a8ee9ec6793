/*
 * Drives a server-side Dagonzilla in a test world and checks its stats, its body parts, and its
 * response to a player's hit. It also covers its melee, tail and tackle animations, block
 * crushing, the forced beam and its charge, nuclear stacks and the pulse, swimming, and its hits
 * on an ender dragon. It further covers the other mod's irradiated effect and what happens when a
 * hit from its ally would kill it. play is the main driver: it sets an animation, resets its tick,
 * and ticks the world until a given animation tick has run. Outcomes are read from health,
 * targets, animation state, blocks and the host log of sounds and hurts.
 */
package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.github.alexthe666.citadel.animation.Animation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.fml.HostLog;
import net.minecraftforge.registries.ForgeRegistries;

class DagonzillaTest {
    /**
     * Each test method gets a fresh server world, because a new instance is made per test.
     */
    private final TestWorld world = TestWorld.server();

    private DagonzillaEntity titan(double x, double z) {
        return world.spawn(DagonzillaRegistry.DAGONZILLA, x, 64, z);
    }

    /** Plays the animation from its start until the given animation tick has run. */
    private void play(DagonzillaEntity titan, Animation animation, int untilTick) {
        titan.setAnimation(animation);
        titan.setAnimationTick(0);
        while (titan.getAnimationTick() < untilTick) {
            world.tick(1);
        }
    }

    @Test
    void spawnEggPutsATitanWithItsTailOnTheGround() {
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(DagonzillaRegistry.DAGONZILLA_SPAWN_EGG));
        // Uses the egg on the top face of the block at y 63, so the titan should stand at y 64.
        world.player.useItemOn(new BlockPos(0, 63, 0), Direction.UP);
        DagonzillaEntity titan = (DagonzillaEntity) world.level.entities().stream().filter(e -> e instanceof DagonzillaEntity).findFirst().orElseThrow();
        world.tick(5);
        assertEquals(64.0, titan.m_20186_(), 1.0E-6);
        assertEquals(500.0F, titan.m_21223_());
        // 7.5 armour is the value the damage checks further down rely on.
        assertEquals(7.5, titan.m_21133_(Attributes.f_22284_));
        PartEntity<?>[] parts = titan.getParts();
        assertEquals(5, parts.length);
        // Moving it 30 blocks with yaw 0 makes the parts trail behind it along z.
        titan.moveTo(30, 64, 30, 0, 0);
        world.tick(3);
        double previous = titan.m_20189_();
        for (PartEntity<?> part : parts) {
            // Each part must sit more than 1.5 blocks further back in z than the one before, and
            // within 16 blocks of the titan, since distance is compared squared against 256.
            assertTrue(part.m_20189_() < previous - 1.5 && part.m_20280_(titan) < 16 * 16, "each part trails the one before");
            previous = part.m_20189_();
        }
    }

    @Test
    void aHitByThePlayerMakesItTargetThePlayerAndRoar() {
        DagonzillaEntity titan = titan(0, 0);
        world.player.moveTo(0.5, 64, 25, 0, 0);
        world.tick(2);
        world.player.attack(titan);
        world.tick(10);
        assertSame(world.player, titan.m_5448_());
        assertTrue(titan.getAnimation() == DagonzillaEntity.ANIMATION_ROAR_1 || titan.getAnimation() == DagonzillaEntity.ANIMATION_ROAR_2);
        assertTrue(TestWorld.logged("sound benstitans:dagonzilla_roar"));
        world.tick(100);
        // The player stands at z 25, so a z past 5 shows the titan has moved toward them.
        assertTrue(titan.m_20189_() > 5, "closes in on the player");
    }

    @Test
    void meleeAnimationsHitAtTheirTicksForTenWithTheirSounds() {
        DagonzillaEntity titan = titan(0, 0);
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 0, 64, 5);
        world.tick(1);
        play(titan, DagonzillaEntity.ANIMATION_BITE, 9);
        assertEquals(20.0F, zombie.m_21223_());
        assertTrue(TestWorld.logged("sound benstitans:titan_bite"));
        world.tick(1);
        assertEquals(10.0F, zombie.m_21223_(), "bite hits at tick 10 for a flat 10");
        assertTrue(zombie.m_20184_().f_82481_ > 0, "knocked away from the titan");

        // The second zombie stands in the left stomp's reach, and its knockback is cancelled by
        // the test world.
        Zombie second = world.spawn(EntityType.ZOMBIE, 2.2, 64, 1.2);
        TestWorld.cancelKnockBackOf(second);
        // Clearing the first zombie's hurt cooldown means an earlier hit does not block a new one.
        zombie.f_19802_ = 0;
        play(titan, DagonzillaEntity.ANIMATION_LEFT_STOMP, 18);
        assertEquals(10.0F, second.m_21223_());
        assertTrue(Math.hypot(second.m_20184_().f_82479_, second.m_20184_().f_82481_) < 0.1, "its own knockback handler holds it");
        assertTrue(TestWorld.logged("sound benstitans:titan_stomp_attack"));
    }

    @Test
    void tailWhipHitsAndAHitOnATailPartReachesTheTitan() {
        DagonzillaEntity titan = titan(0, 0);
        world.tick(3);
        // The zombie stands on the third tail part, where the tail whip sweeps.
        Zombie zombie = world.spawn(EntityType.ZOMBIE, titan.tailPart3.m_20185_(), 64, titan.tailPart3.m_20189_());
        play(titan, DagonzillaEntity.ANIMATION_LEFT_TAIL, 12);
        assertTrue(zombie.m_21223_() < 20.0F);
        assertTrue(TestWorld.logged("sound benstitans:titan_tail"));

        // The hit on the part reports false, yet the damage still reaches the titan.
        assertFalse(titan.tailPart5.m_6469_(world.level.m_269111_().playerAttack(world.player), 10.0F));
        // Vanilla armour gives max(7.5 / 5, 7.5 - 10 / 2) = 2.5, so 10 × (1 - 2.5 / 25) = 9, and
        // 500 - 9 = 491.
        assertEquals(491.0F, titan.m_21223_(), 0.01F, "10 reduced by 7.5 armour reaches the titan");
    }

    @Test
    void tackleHitsSmallMobsAndThrowsAGrabbedBigOne() {
        DagonzillaEntity titan = titan(0, 0);
        DagonzillaEntity other = titan(0, 12);
        world.tick(1);
        titan.m_6710_(other);
        play(titan, DagonzillaEntity.ANIMATION_TRAMPLE, 16);
        assertTrue(TestWorld.logged("sound benstitans:tackle_wound_up"));
        // Waits until a target is grabbed, or gives up at animation tick 59.
        while (titan.grabbedTarget == null && titan.getAnimationTick() < 59) {
            world.tick(1);
        }
        assertSame(other, titan.grabbedTarget, "the big titan in its path is grabbed");
        float before = other.m_21223_();
        while (titan.getAnimationTick() < 75) {
            world.tick(1);
        }
        assertNull(titan.grabbedTarget);
        // For the 30 throw, max(1.5, 7.5 - 15) = 1.5, so 30 × 0.94 = 28.2 damage, which meets the
        // 25 bound.
        assertTrue(before - other.m_21223_() >= 25.0F, "thrown at tick 75 for 30 (armour reduced)");
    }

    @Test
    void itCrushesTheBlocksInItsBoxEveryTenTicksWhenGriefingIsOn() {
        DagonzillaEntity titan = titan(0, 0);
        // The block sits inside the titan's box above its feet.
        BlockPos inBox = new BlockPos(1, 70, 1);
        world.level.m_46597_(inBox, Blocks.STONE.m_49966_());
        world.level.mobGriefing = false;
        // Twelve ticks span one ten-tick crush check, which with griefing off must leave the
        // stone.
        world.tick(12);
        assertFalse(world.level.m_8055_(inBox).m_60795_());
        world.level.mobGriefing = true;
        world.tick(12);
        assertTrue(world.level.m_8055_(inBox).m_60795_());
        // Crushing blocks must not hurt the titan itself.
        assertTrue(titan.m_6084_());
    }

    @Test
    void forcedBeamChargesThenFiresAlongTheRayForSeventeen() {
        DagonzillaEntity titan = titan(0, 0);
        Zombie zombie = world.spawn(EntityType.ZOMBIE, 0, 64, 20);
        // With gravity off, the zombie hangs at y 70 in the beam's path.
        zombie.m_20242_(true);
        zombie.moveTo(0, 70, 20, 0, 0);
        world.tick(1);
        titan.m_6710_(zombie);
        titan.m_20049_("force_beam");
        world.tick(1);
        assertSame(DagonzillaEntity.ANIMATION_PREPARE_BREATH, titan.getAnimation());
        world.tick(50);
        for (String sound : new String[] { "charge_normal", "charge_almost_complete", "charge_complete", "beam_start" }) {
            assertTrue(TestWorld.logged("sound benstitans:dagonzilla_" + sound), sound);
        }
        // Waits for the charge animation to finish and the beam to fire.
        while (!titan.isFiring()) {
            world.tick(1);
        }
        assertTrue(titan.maxBeamTime >= 100 && titan.maxBeamTime < 250);
        // Firing spends the whole charge.
        assertEquals(0, titan.getCharge());
        world.tick(12);
        // Seventeen off a zombie's 20 health leaves 3, unless it has died.
        assertTrue(zombie.m_21223_() <= 3.0F || !zombie.m_6084_(), "17 on the ray");
        assertTrue(titan.beamServerTarget.m_82554_(zombie.m_20182_()) < 5, "the beam end follows the target");
        while (titan.isFiring()) {
            world.tick(1);
        }
        int charge = titan.getCharge();
        world.tick(20);
        // Twenty ticks refill 10 charge, at one every two ticks.
        assertEquals(charge + 10, titan.getCharge(), "refills one every two ticks without stacks");
    }

    @Test
    void aBeamForcedMidRoarStartsItsChargeAtTheFirstTick() {
        // Compares a tag given at rest with one given 30 ticks into a roar.
        int[] fromRest = forceBeamAfterRoarTicks(0);
        int[] midRoar = forceBeamAfterRoarTicks(30);
        assertEquals(4, midRoar[1], "both charge sounds before tick 30 of the charge, the third and the beam start");
        assertEquals(fromRest[0], midRoar[0], "fires as many ticks after the tag");
    }

    /** Ticks from a force_beam tag to the beam, and the charge sounds played, after a roar played for the ticks given. */
    private int[] forceBeamAfterRoarTicks(int roarTicks) {
        // Each call uses its own world, so the two runs do not share titans.
        TestWorld run = TestWorld.server();
        DagonzillaEntity titan = run.spawn(DagonzillaRegistry.DAGONZILLA, 0, 64, 0);
        run.tick(1);
        if (roarTicks > 0) {
            titan.setAnimation(DagonzillaEntity.ANIMATION_ROAR_1);
            while (titan.getAnimationTick() < roarTicks) {
                run.tick(1);
            }
        }
        titan.m_20049_("force_beam");
        int ticks = 0;
        while (!titan.isFiring()) {
            run.tick(1);
            ticks++;
        }
        // Counts the log lines for the charge sounds and for the beam start.
        long sounds = HostLog.lines().stream().filter(line -> line.contains("sound benstitans:dagonzilla_charge") || line.contains("sound benstitans:dagonzilla_beam_start")).count();
        return new int[] { ticks, (int) sounds };
    }

    @Test
    void nuclearHitGivesThreeStacksAndThePulseUsesOne() {
        DagonzillaEntity titan = titan(0, 0);
        world.tick(41);
        // Two hundred reduced to 5% is 10, so health must stay above 490.
        titan.m_6469_(world.level.m_269111_().m_269036_(null, null), 200.0F);
        assertEquals(3, titan.getNuclearStacks());
        assertTrue(titan.m_21223_() > 490, "a nuclear hit is cut to 5%");
        world.tick(1);
        // Armour doubles from 7.5 to 15 once stacks are held.
        assertEquals(15.0, titan.m_21133_(Attributes.f_22284_));
        titan.setNuclearStacks(7);
        // The setter clamps to the range 0 to 3, so 7 becomes 3 and -2 becomes 0.
        assertEquals(3, titan.getNuclearStacks());
        titan.setNuclearStacks(-2);
        assertEquals(0, titan.getNuclearStacks());
        titan.setNuclearStacks(3);

        Zombie zombie = world.spawn(EntityType.ZOMBIE, 0, 64, 15);
        titan.m_20049_("force_pulse");
        world.tick(1);
        assertSame(DagonzillaEntity.ANIMATION_NUCLEAR_PULSE, titan.getAnimation());
        int broken = world.level.getBlocksBroken();
        // By then the pulse has spawned. The check skips aura pulses so it finds the main one.
        world.tick(145);
        DagonzillaPulseEntity pulse = world.level.entities().stream().filter(e -> e instanceof DagonzillaPulseEntity p && !p.isAura())
                .map(e -> (DagonzillaPulseEntity) e).findFirst().orElseThrow();
        // Firing the pulse uses one of the three stacks.
        assertEquals(2, titan.getNuclearStacks());
        world.tick(25);
        assertTrue(zombie.m_21223_() < 20.0F || !zombie.m_6084_());
        assertTrue(zombie.getRemainingFireTicks() > 0 || !zombie.m_6084_());
        assertTrue(world.level.getBlocksBroken() > broken, "carves the ground");
        world.tick(20);
        // Forty-five ticks after spawning, the pulse is removed.
        assertTrue(pulse.m_213877_());
    }

    @Test
    void inDeepWaterItSwimsWithItsSmallerSizeAndWalksAgainOnLand() {
        DagonzillaEntity titan = titan(-100, 0);
        // At x -100 and y 41 the titan is deep under water.
        titan.moveTo(-100, 41, 0, 0, 0);
        world.tick(5);
        assertTrue(titan.m_6069_());
        // Swimming shrinks the width from 5 to 4 and switches to the aquatic move control.
        assertEquals(4.0F, titan.m_20205_());
        assertInstanceOf(DagonzillaBaseAquaticMoveControl.class, titan.m_21566_());
        world.tick(20);
        titan.moveTo(0, 64, 0, 0, 0);
        world.tick(25);
        assertFalse(titan.m_6069_());
        // Back on land, the width returns to 5.
        assertEquals(5.0F, titan.m_20205_());
    }

    @Test
    void itsMeleeAlsoHurtsANearbyEnderDragon() {
        DagonzillaEntity titan = titan(0, 0);
        // The dragon hovers 8 blocks ahead of the titan, within the scratch's reach.
        EnderDragon dragon = world.spawn(EntityType.ENDER_DRAGON, 0, 70, 8);
        world.tick(1);
        play(titan, DagonzillaEntity.ANIMATION_RIGHT_SCRATCH, 18);
        world.tick(1);
        // The log must show the dragon hurt by an explosion source credited to the titan.
        assertTrue(TestWorld.logged("hurt minecraft:ender_dragon#" + dragon.m_19879_()) && TestWorld.logged("(explosion from benstitans:dagonzilla"),
                "the dragon-slayer hook hits the dragon with the titan's attack");
    }

    @Test
    void theOtherModsIrradiatedIsGivenByTheBeamOnlyWhenThatModIsPresent() {
        for (boolean present : new boolean[] { true, false }) {
            TestWorld run = present ? TestWorld.serverWithOtherMod() : TestWorld.server();
            DagonzillaEntity titan = run.spawn(DagonzillaRegistry.DAGONZILLA, 0, 64, 0);
            Zombie zombie = run.spawn(EntityType.ZOMBIE, 0, 64, 4);
            run.tick(1);
            titan.setFiring(true);
            titan.hurtEntitiesAround(zombie.m_20182_(), 3, 1.0F, 0.0F, false);
            // If the other mod's effect is not registered, the lookup returns null. The check then
            // falls back to Overload and expects it to be absent.
            assertEquals(present, zombie.m_21023_(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("alexscaves", "irradiated")) == null
                    ? DagonzillaEvolvedRegistry.OVERLOAD_EFFECT : ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("alexscaves", "irradiated"))));
        }
    }

    @Test
    void alliesHitsAreIgnoredAndALethalHitStartsTheRetreat() {
        DagonzillaEntity titan = titan(0, 0);
        // The player is the summoner, so hits from the player's side follow the ally rules.
        titan.setSummoner(world.player.m_20148_());
        world.tick(1);
        assertFalse(titan.m_6469_(world.level.m_269111_().m_269425_(), 1000.0F));
        // A 1000 hit reports false but leaves the titan at 1 health and starts its retreat.
        assertEquals(1.0F, titan.m_21223_());
        assertTrue(titan.isSummonerRetreating);
        assertFalse(titan.m_6469_(world.level.m_269111_().m_269425_(), 10.0F), "no damage during the retreat");
    }
}
