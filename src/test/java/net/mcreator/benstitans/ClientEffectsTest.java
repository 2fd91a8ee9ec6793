/*
 * Runs client-side titans, a summoner, a beam struggle and a pulse, then reads what the client
 * produced: loop sounds and their volume ramps, camera angles shaken by nearby server sounds,
 * blend batches drawn over the hotbar, and particles made through the registered providers.
 * Entities are built straight into the client level and advanced with world ticks. Shakes, flashes
 * and particles can outlive a previous test, so several tests tick first until those run out.
 * Results are read from recorded state: the sound manager's played and audible lists, the
 * tesselator's drawn batches, and the particle engine's lists per type.
 */
package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.Tesselator;
import net.mcreator.benstitans.client.particle.NeonDustParticle;
import net.mcreator.benstitans.init.BenstitansCustomParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

/** Issue 10: the client's beam sounds, camera shake, impact flashes and particles, on client-side entities. */
class ClientEffectsTest {
    /**
     * Shortcut to the client singleton whose level, sound manager and particle engine every check
     * reads.
     */
    private static Minecraft mc() {
        return Minecraft.m_91087_();
    }

    /** A client-side entity of the type at x 64 z, in the client level. */
    private static <T extends Entity> T clientEntity(EntityType<T> type, double x, double z) {
        // Creates the entity in the client level, places it at y 64 with zero yaw and pitch, and
        // adds it, so it ticks with the world.
        T entity = type.m_20615_(mc().f_91073_);
        entity.moveTo(x, 64, z, 0, 0);
        mc().f_91073_.m_7967_(entity);
        return entity;
    }

    private static List<SoundInstance> played(Class<?> type) {
        // Filters every sound the manager has played by instance class, so each loop type can be
        // picked out by its own sound class.
        return mc().m_91106_().played().stream().filter(type::isInstance).toList();
    }

    @Test
    void beamLoopSoundsStartOnceFollowTheBeamAndStopWithItOrTheirSource() {
        TestWorld world = TestWorld.client();
        SoundManager sounds = mc().m_91106_();
        DagonzillaEntity dagon = clientEntity(DagonzillaRegistry.DAGONZILLA, 10.5, 0.5);
        world.tick(3);
        // The titan is not firing, so three ticks start no loop.
        assertTrue(played(DagonzillaBeamSound.class).isEmpty());
        dagon.setFiring(true);
        world.tick(2);
        SoundInstance loop = played(DagonzillaBeamSound.class).get(0);
        assertEquals(new ResourceLocation("benstitans", "dagonzilla_beam_loop"), loop.m_7904_());
        assertEquals(0.4F, loop.getVolume(), 1e-6); // progress 2 of 5
        world.tick(3);
        // Three more ticks bring progress to 5 of 5, which is full volume.
        assertEquals(1.0F, loop.getVolume(), 1e-6);
        dagon.setFiring(false);
        world.tick(5);
        assertEquals(0.5F, loop.getVolume(), 1e-6); // falling half as fast
        world.tick(4);
        // Nine ticks after firing stopped, progress has half a step left, so the loop is still
        // active.
        assertTrue(sounds.isActive(loop));
        world.tick(1); // progress back at 0
        assertFalse(sounds.isActive(loop));
        // The loop is started once and only has its volume changed, so one instance was ever
        // played.
        assertEquals(1, played(DagonzillaBeamSound.class).size());

        DagonzillaEvolvedEntity evolved = clientEntity(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED, -10.5, 0.5);
        evolved.setFiring(true);
        world.tick(5);
        SoundInstance evolvedLoop = played(DagonzillaEvolvedBeamSound.class).get(0);
        // The first titan's loop has already stopped, so the evolved loop is the only audible
        // sound.
        assertEquals(List.of(evolvedLoop), sounds.audible());
        assertEquals(1.0F, evolvedLoop.getVolume(), 1e-6);
        // Health 0 stops the loop on the next tick even though firing is still set.
        evolved.m_21153_(0);
        world.tick(1);
        assertFalse(sounds.isActive(evolvedLoop));

        TitanSummonerEntity summoner = clientEntity(DagonzillaEvolvedRegistry.TITAN_SUMMONER, 0.5, 10.5);
        world.tick(199);
        // Nothing plays for 199 ticks after the summoner appears. The loop starts on tick 200.
        assertTrue(played(TitanSummonerBeamSound.class).isEmpty());
        world.tick(1);
        SoundInstance summonerLoop = played(TitanSummonerBeamSound.class).get(0);
        assertEquals(15.0F, summonerLoop.getVolume());
        world.tick(180);
        // Volume holds at 15 until tick 380.
        assertEquals(15.0F, summonerLoop.getVolume());
        world.tick(5);
        assertEquals(11.25F, summonerLoop.getVolume(), 1e-6); // a quarter of the fade from 380 to 400
        world.tick(15);
        // By tick 400 the fade reaches 0. A silent sound leaves the audible list but stays active
        // until its source is removed.
        assertEquals(0.0F, summonerLoop.getVolume());
        assertTrue(sounds.audible().isEmpty());
        summoner.m_146870_();
        world.tick(1);
        assertFalse(sounds.isActive(summonerLoop));
    }

    /** The largest |yaw|, |pitch| and |roll| the camera takes over 64 frames (the player looks at 0, 0). */
    private static List<Float> shake() {
        // Keeps one running maximum per axis, in the order yaw, pitch, roll.
        float[] most = new float[3];
        for (int i = 0; i < 64; i++) {
            // Each call computes one frame's angles. Sixty-four samples are enough to catch values
            // near the peak of the oscillation.
            ViewportEvent.ComputeCameraAngles angles = mc().computeCameraAngles();
            most[0] = Math.max(most[0], Math.abs(angles.getYaw()));
            most[1] = Math.max(most[1], Math.abs(angles.getPitch()));
            most[2] = Math.max(most[2], Math.abs(angles.getRoll()));
        }
        return List.of(most[0], most[1], most[2]);
    }

    private static void serverSound(TestWorld world, String path, double y, double z, float volume) {
        world.level.m_6263_(null, 0.5, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", path)), SoundSource.HOSTILE, volume, 1);
    }

    @Test
    void tableSoundsInRangeShakeTheCameraByDistanceAfterTheirDelayUntilTheyRunOut() {
        TestWorld world = TestWorld.client();
        world.tick(60); // shakes are kept statically: any from an earlier start run out
        serverSound(world, "titan_bite", 64, 10.5, 5); // not in the table
        serverSound(world, "dagonzilla_stomp", 84, 0.5, 5); // 20 above: past the vertical limit
        serverSound(world, "dagonzilla_roar", 64, 90.5, 10); // heard, but 90 away: past 80
        world.tick(1);
        // None of the three sounds starts a shake, so every axis stays at 0.
        assertEquals(List.of(0F, 0F, 0F), shake());

        serverSound(world, "titan_stomp_attack", 64, 40.5, 3); // intensity 2 at 40 of 80 blocks: 2 x 0.5² = 0.5
        world.tick(15);
        assertEquals(List.of(0F, 0F, 0F), shake()); // delay 16
        world.tick(1);
        List<Float> most = shake();
        List<Float> bound = List.of(1.0F, 1.0F, 0.75F); // 0.5 x 4 / 2 for yaw and pitch, 0.5 x 3 / 2 for roll
        for (int i = 0; i < 3; i++) {
            // Each axis peak must lie between half the bound and the bound, so the shake is
            // present and reaches close to its amplitude.
            assertTrue(most.get(i) <= bound.get(i) && most.get(i) > bound.get(i) / 2, "axis " + i + ": " + most.get(i));
        }
        world.tick(19);
        assertTrue(shake().get(0) <= 0.05F); // faded to 1 of 20 ticks
        world.tick(1);
        // Twenty ticks after the 16-tick delay, 36 in all since the sound, the shake has ended.
        assertEquals(List.of(0F, 0F, 0F), shake());
    }

    /** Ticks n times, drawing the GUI after each tick; returns how many batches each frame drew. */
    private static List<Integer> flashes(TestWorld world, int n) {
        // One entry per tick, so a list such as 5, 0 reads as five batches on the first tick and
        // none on the second.
        List<Integer> drawn = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            world.tick(1);
            drawn.add(frame().size());
        }
        return drawn;
    }

    /** Draws the GUI over the hotbar once; returns the batches drawn. */
    private static List<Tesselator.Batch> frame() {
        // Clears the batches recorded so far, so only this frame's drawing is returned.
        Tesselator.m_85913_().clearDrawn();
        // Posting the post-render event for the hotbar overlay is what makes the flash renderer
        // draw.
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(mc().getWindow(), new GuiGraphics(), 0, VanillaGuiOverlay.HOTBAR));
        return List.copyOf(Tesselator.m_85913_().drawnBatches());
    }

    @Test
    void impactFlashesDrawInTheFirstFiringTicksThePulseTicksAndAroundStruggles() {
        TestWorld world = TestWorld.client();
        world.tick(6); // a struggle flash from an earlier start runs out
        clientEntity(DagonzillaRegistry.DAGONZILLA, 120.5, 0.5).setFiring(true); // beyond 64 blocks
        DagonzillaEntity dagon = clientEntity(DagonzillaRegistry.DAGONZILLA, 30.5, 0.5);
        world.tick(1);
        // The near titan is not firing and the firing one is out of range, so the frame is empty.
        assertTrue(frame().isEmpty());
        dagon.setFiring(true);
        world.tick(1);
        List<Tesselator.Batch> flash = frame(); // progress 1: the screen darkened, then brightened four times
        assertEquals(List.of("ZERO DST_COLOR", "DST_COLOR ONE", "DST_COLOR ONE", "DST_COLOR ONE", "DST_COLOR ONE"),
                flash.stream().map(b -> b.source() + " " + b.dest()).toList());
        assertEquals(List.of(5, 0), flashes(world, 2)); // progress 2 still flashes, 3 does not
        dagon.setFiring(false);
        // Ten ticks let the firing titan's loop and flash state settle before the evolved titan is
        // added.
        world.tick(10);

        DagonzillaEvolvedEntity evolved = clientEntity(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED, -30.5, 0.5);
        evolved.setAnimation(DagonzillaEvolvedEntity.ANIMATION_NUCLEAR_PULSE);
        // Starting at 140 puts the pulse's flashing ticks, 142 to 144, inside the five sampled
        // ticks.
        evolved.setAnimationTick(140);
        assertEquals(List.of(0, 5, 5, 5, 0), flashes(world, 5)); // animation ticks 141 to 145
        evolved.m_146870_();

        BeamStruggleEntity struggle = clientEntity(DagonzillaEvolvedRegistry.BEAM_STRUGGLE, 0.5, 30.5);
        assertEquals(List.of(1, 1, 4, 4, 1, 1, 0), flashes(world, 7)); // the start flash: white, then two brightening ticks
        // Removing the struggle is what starts its end flash.
        struggle.m_146870_();
        List<Float> alpha = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            world.tick(1);
            List<Tesselator.Batch> end = frame();
            // The alpha of the first vertex of the first batch stands for the frame's flash
            // strength. An empty frame counts as 0.
            alpha.add(end.isEmpty() ? 0 : end.get(0).vertices().get(0).a());
            // Each frame of the end flash either draws nothing or draws five batches, the first
            // blending against the destination colour.
            assertTrue(end.isEmpty() || end.size() == 5 && end.get(0).dest() == GlStateManager.DestFactor.DST_COLOR);
        }
        assertEquals(List.of(1F, 0.8F, 0.6F, 0.4F, 0.2F, 0F), alpha.stream().map(a -> Math.round(a * 5) / 5F).toList()); // the end flash fades
    }

    @Test
    void titanAndPulseTicksMakeTheirParticlesThroughTheRegisteredProviders() {
        TestWorld world = TestWorld.client();
        ParticleEngine engine = mc().getParticleEngine();
        world.tick(30); // particles from an earlier start die
        DagonzillaEntity dagon = clientEntity(DagonzillaRegistry.DAGONZILLA, 30.5, 0.5);
        dagon.setFiring(true);
        world.tick(2);
        List<Particle> explosions = engine.particles(DagonzillaManualRegistry.DAGONZILLA_EXPLOSION);
        // Each puff is checked below to be within 1 block of the origin on every axis.
        assertEquals(6, explosions.size()); // three a tick around the synced beam end (the origin here)
        for (Particle puff : explosions) {
            assertEquals(DagonzillaExplosionParticle.class, puff.getClass());
            assertTrue(Math.abs(puff.getX()) <= 1 && Math.abs(puff.getY()) <= 1 && Math.abs(puff.getZ()) <= 1);
        }
        dagon.m_146870_();

        DagonzillaEvolvedEntity evolved = clientEntity(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED, -30.5, 0.5);
        evolved.setFiring(true);
        world.tick(1);
        // The evolved form makes three of its own explosion puffs in one tick.
        assertEquals(3, engine.particles(DagonzillaManualRegistry.DAGONZILLA_EVOLVED_EXPLOSION).size());
        assertInstanceOf(DagonzillaEvolvedExplosionParticle.class, engine.particles(DagonzillaManualRegistry.DAGONZILLA_EVOLVED_EXPLOSION).get(0));
        assertEquals(10, engine.particles(BenstitansCustomParticles.NEON_DUST).size()); // 4 from the cheeks, 6 splashing at the end
        evolved.m_146870_();
        // Neon dust lives 20 to 29 ticks, so 30 ticks clear it before the trample ring is counted.
        world.tick(30);

        DagonzillaEvolvedEntity trampler = clientEntity(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED, -30.5, 0.5);
        trampler.setAnimation(DagonzillaEvolvedEntity.ANIMATION_TRAMPLE);
        world.tick(14);
        assertTrue(engine.particles(BenstitansCustomParticles.NEON_DUST).isEmpty()); // the charge starts at tick 15
        world.tick(6);
        List<Particle> ring = engine.particles(BenstitansCustomParticles.NEON_DUST);
        assertEquals(40, ring.size()); // one ring, at the first glow peak
        for (Particle dust : ring) {
            double speed = Math.sqrt(dust.getXd() * dust.getXd() + dust.getYd() * dust.getYd() + dust.getZd() * dust.getZd());
            // The ring leaves at speed 1.2. Neon dust keeps 0.9 of its velocity each tick, so at
            // age 2 the speed is 1.2 × 0.81 = 0.972.
            assertEquals(1.2 * Math.pow(0.9, dust.getAge()), speed, 1e-6);
        }
        trampler.m_146870_();
        world.tick(30);

        DagonzillaPulseEntity pulse = clientEntity(DagonzillaEvolvedRegistry.DAGONZILLA_PULSE, 0.5, 40.5);
        world.tick(1);
        List<Particle> pulseRing = engine.particles(BenstitansCustomParticles.NEON_DUST);
        assertEquals(40, pulseRing.size());
        for (Particle dust : pulseRing) {
            assertEquals(NeonDustParticle.class, dust.getClass());
            // The large provider scales 0.3 by a random factor of 0.75 to 1.25, so every pulse
            // particle is at least 0.225 and none is the small kind.
            assertTrue(((NeonDustParticle) dust).getSize() >= 0.3F * 0.75F);
        }
        pulse.m_146870_();
    }

    @Test
    void theServersOverloadDustReachesTheViewingClientMovesAndFades() {
        TestWorld world = TestWorld.client();
        ParticleEngine engine = mc().getParticleEngine();
        // The player holds the Overload effect for 400 ticks, and the server spawns small dust
        // around them.
        world.player.m_7292_(new MobEffectInstance(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, 400, 0));
        List<Particle> dust = List.of();
        // Polls for up to 40 ticks until the first small dust arrives.
        for (int i = 0; i < 40 && dust.isEmpty(); i++) {
            world.tick(1);
            dust = engine.particles(BenstitansCustomParticles.SMALL_NEON_DUST);
        }
        NeonDustParticle small = (NeonDustParticle) dust.get(0);
        // The small provider uses 0.1, so its size is at most 0.1 × 1.25 = 0.125.
        assertTrue(small.getSize() <= 0.1F * 1.25F);
        assertTrue(Math.abs(small.getX() - 0.5) <= 0.6 && Math.abs(small.getZ() - 0.5) <= 0.6); // within the player's width
        // sent with count 0: velocity (0, 0.05, 0) x speed 1, after one tick of drag
        assertEquals(0, small.getXd());
        // One tick of drag leaves 0.05 × 0.9 = 0.045 upward.
        assertEquals(0.05 * 0.9, small.getYd(), 1e-6);
        assertEquals(0, small.getZd());
        double y = small.getY();
        float alpha = small.getAlpha();
        world.tick(1);
        // The next tick moves the particle by that 0.045 velocity.
        assertEquals(y + 0.05 * 0.9, small.getY(), 1e-6);
        assertTrue(small.getAlpha() < alpha);
        // After a full lifetime more, the particle is dead and removed from the engine.
        world.tick(small.getLifetime());
        assertFalse(small.isAlive());
        assertFalse(engine.particles().contains(small));
    }
}
