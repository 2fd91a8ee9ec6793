/*
 * Draws client copies of server entities through EntityRenderDispatcher into recording
 * BufferSources and checks the recorded vertices, render type names, textures and colours.
 * Entities are spawned on the server, looked up on the client by UUID and drawn against the fixed
 * frustum VIEW. Recorded positions are relative to CAMERA, and at() turns them back into world
 * coordinates. Helpers filter vertices by render type name and benstitans texture, measure the x
 * spread or the furthest world z, and count triangle rays, so expectations read as counts of
 * boxes, rays and tube passes.
 */
package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import com.github.alexthe666.citadel.animation.IAnimatedEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.RecordedVertex;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.mcreator.benstitans.client.OverloadGlowLayer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

/** The client's copies of server entities drawn through their registered renderers into recording buffers. */
class RenderingTest {
    /**
     * Vertices are recorded relative to this point, which at() adds back.
     */
    private static final Vec3 CAMERA = new Vec3(0, 70, -40);
    /** From behind the titans (which face +Z), looking along +Z. */
    private static final Frustum VIEW = new Frustum(CAMERA, 0, 0, 70, 256);
    /** Narrow views from the west of a titan at 0 64 0: one on its tail parts (z -7 to -17) but not its body, one past them. */
    private static final Frustum ON_TAIL = new Frustum(new Vec3(-20, 66, -12), -90, 0, 30, 256);
    /**
     * Same heading as ON_TAIL but moved to z -40, beyond the tail's reach of z -17, so no part of
     * the titan should fall in it.
     */
    private static final Frustum PAST_TAIL = new Frustum(new Vec3(-20, 66, -40), -90, 0, 30, 256);
    /**
     * A fresh client world for each test; entities spawned on its server show up on its client.
     */
    private final TestWorld world = TestWorld.client();

    /** The client copy of a server entity, as the client tracks it. */
    @SuppressWarnings("unchecked")
    private static <T extends Entity> T copy(T server) {
        return (T) Minecraft.m_91087_().f_91073_.getEntity(server.m_20148_());
    }

    private <T extends Entity> T onClient(EntityType<T> type, double x, double y, double z) {
        return copy(world.spawn(type, x, y, z));
    }

    private static BufferSource draw(Entity entity) {
        BufferSource buffers = new BufferSource();
        // Every draw through this helper must be accepted by VIEW, so a culled entity fails the
        // test instead of yielding empty buffers.
        assertTrue(EntityRenderDispatcher.get().render(entity, VIEW, 0, new PoseStack(), buffers, 0xF000F0));
        return buffers;
    }

    /** Vertices of every render type with this name and the texture benstitans:textures/{texture}.png. */
    private static List<RecordedVertex> drawn(BufferSource buffers, String typeName, String texture) {
        ResourceLocation location = new ResourceLocation("benstitans", "textures/" + texture + ".png");
        // Both the name and the exact texture must match; several render types can share them, so
        // their vertices are joined.
        return buffers.renderTypes().stream().filter(t -> t.name().equals(typeName) && location.equals(t.texture()))
                .flatMap(t -> buffers.vertices(t).stream()).toList();
    }

    /** How many vertices the energy rays of this type name have; they are drawn as triangles, three vertices each. */
    private static int rayVertices(BufferSource buffers, String typeName) {
        // All render types with this name must be in TRIANGLES mode, so a count of 81 reads as 9
        // rays of 9 vertices, three triangles each.
        assertTrue(buffers.renderTypes().stream().filter(t -> t.name().equals(typeName)).allMatch(t -> t.mode() == VertexFormat.Mode.TRIANGLES));
        return buffers.vertices(typeName).size();
    }

    private static Vec3 at(RecordedVertex v) {
        return CAMERA.m_82520_(v.x(), v.y(), v.z());
    }

    private static double width(List<RecordedVertex> vertices) {
        // Spread along recorded x, which the camera offset does not change; an empty list gives 0.
        return vertices.stream().mapToDouble(RecordedVertex::x).max().orElse(0) - vertices.stream().mapToDouble(RecordedVertex::x).min().orElse(0);
    }

    private static boolean drawnIn(Entity entity, Frustum frustum) {
        // Draws into a throwaway buffer and reports only whether the frustum let the entity
        // through.
        return EntityRenderDispatcher.get().render(entity, frustum, 0, new PoseStack(), new BufferSource(), 0xF000F0);
    }

    /** How far forward (world z) the vertices reach. */
    private static double front(List<RecordedVertex> vertices) {
        // An empty list yields negative infinity, which is smaller than any real front.
        return vertices.stream().mapToDouble(v -> at(v).f_82481_).max().orElse(Double.NEGATIVE_INFINITY);
    }

    private static boolean hasBeam(BufferSource buffers) {
        // Any texture path containing _beam_ counts, so inner, outer and end textures of either
        // titan all qualify.
        return buffers.textures().stream().anyMatch(t -> t.m_135815_().contains("_beam_"));
    }

    /** Five tube passes (three 4-sided, two 8-sided) and two end caps; the tube runs from the model's mouth to the beam end. */
    private static void assertBeam(BufferSource buffers, String beam, Vec3 mouth, Vec3 end) {
        List<RecordedVertex> core = drawn(buffers, "dagonzilla_solid_core", "entities/" + beam + "_beam_inner");
        // The counts fix the tube geometry per render type: 20 solid core, 40 eyes and 72 additive
        // outer vertices.
        assertEquals(20, core.size());
        assertEquals(40, drawn(buffers, "eyes", "entities/" + beam + "_beam_inner").size());
        assertEquals(72, drawn(buffers, "dagonzilla_alpha_additive", "entities/" + beam + "_beam_outer").size());
        // Sums how many render types use each end-cap texture of this beam; two in total, one per
        // cap.
        assertEquals(2, buffers.textures().stream().filter(t -> t.m_135815_().startsWith("textures/entities/" + beam + "_beam_end_"))
                .mapToLong(t -> buffers.renderTypesWithTexture(t).size()).sum());
        // Some body vertex must lie within 1 block of mouthWorldPos, tying the beam's start to the
        // drawn head.
        assertTrue(buffers.vertices("entity_cutout_no_cull").stream().anyMatch(v -> at(v).m_82554_(mouth) < 1), "mouth on the head");
        assertEquals(10, core.stream().filter(v -> at(v).m_82554_(mouth) < 2).count());
        assertEquals(10, core.stream().filter(v -> at(v).m_82554_(end) < 2).count());
    }

    @Test
    void dagonzillaDrawsBodyOverlayGlowStatesAndBeam() {
        DagonzillaEntity server = world.spawn(DagonzillaRegistry.DAGONZILLA, 0, 64, 0);
        DagonzillaEntity titan = copy(server);
        // 33 boxes; charged, the 23 that are not legs or arms glow.
        BufferSource buffers = draw(titan);
        // 24 vertices per box, six faces of four, as in the shell counts of
        // pulseShellsGrowAndFade.
        assertEquals(33 * 24, drawn(buffers, "entity_cutout_no_cull", "entities/dagonzilla").size());
        assertEquals(23 * 24, drawn(buffers, "dagonzilla_blinding", "entities/dagonzilla_glow").size());
        // At charge 0 only the base body texture is used, so the glow depends on charge; 600 is
        // restored afterwards.
        titan.setCharge(0);
        assertEquals(List.of(new ResourceLocation("benstitans", "textures/entities/dagonzilla.png")), draw(titan).textures());
        titan.setCharge(600);

        titan.setNuclearStacks(2);
        buffers = draw(titan);
        List<RecordedVertex> thermo = drawn(buffers, "entity_translucent", "entities/dagonzilla_thermonuclear");
        assertEquals(33 * 24, thermo.size());
        // The thermonuclear overlay's alpha is stacks / 3, so 2 stacks give 2/3.
        assertEquals(2 / 3f, thermo.get(0).a(), 1e-6);
        assertEquals(23 * 24, drawn(buffers, "dagonzilla_blinding", "entities/dagonzilla_thermonuclear_glow").size());
        // The pulse half way through its charge: 9 rays of 9 vertices.
        titan.setAnimation(DagonzillaEntity.ANIMATION_NUCLEAR_PULSE);
        // Tick 71 is the half-way point the comment above refers to, giving 9 rays × 9 vertices =
        // 81.
        titan.setAnimationTick(71);
        assertEquals(81, rayVertices(draw(titan), "dagonzilla_energy_rays"));
        titan.setAnimation(IAnimatedEntity.NO_ANIMATION);
        titan.setNuclearStacks(0);

        // Preparing the breath, half charged: the powered glow fills the five tail segments only, head dark.
        titan.setAnimation(DagonzillaEntity.ANIMATION_PREPARE_BREATH);
        titan.setAnimationTick(60);
        buffers = draw(titan);
        List<RecordedVertex> charging = drawn(buffers, "dagonzilla_blinding", "entities/dagonzilla_glow_powered");
        // Ten boxes glow, and their front stays more than 1 block behind the body's front, which
        // leaves the head dark.
        assertEquals(10 * 24, charging.size());
        assertTrue(front(charging) < front(buffers.vertices("entity_cutout_no_cull")) - 1);
        titan.setAnimation(IAnimatedEntity.NO_ANIMATION);

        server.setFiring(true);
        // Firing is set on the server, and the ticks carry it to the client copy before the draw.
        world.tick(4);
        buffers = draw(titan);
        // More than the 23 glowing boxes, because bloom and wave add geometry while firing.
        assertTrue(drawn(buffers, "dagonzilla_blinding", "entities/dagonzilla_glow_powered").size() > 23 * 24, "bloom and wave");
        // The end position comes from the client copy at partial tick 0, the same partial tick the
        // draw uses.
        assertBeam(buffers, "dagonzilla", titan.mouthWorldPos, titan.getClientBeamEndPosition(0));
        server.setFiring(false);
        world.tick(2);
        // Two ticks after firing stops, the fading beam is still drawn; ten more and it is gone.
        assertTrue(hasBeam(draw(titan)), "fading");
        world.tick(10);
        assertFalse(hasBeam(draw(titan)));
    }

    @Test
    void evolvedTitanDrawsBodyGlowStatesPulseAndBeam() {
        DagonzillaEvolvedEntity server = world.spawn(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED, 0, 64, 0);
        DagonzillaEvolvedEntity titan = copy(server);
        BufferSource buffers = draw(titan);
        // 55 body boxes, 37 of which glow by default.
        assertEquals(55 * 24, drawn(buffers, "entity_cutout_no_cull", "entities/dagonzilla_evolved").size());
        assertEquals(37 * 24, drawn(buffers, "dagonzillaevolved_blinding", "entities/dagonzilla_evolved_glow").size());

        titan.setAnimation(DagonzillaEvolvedEntity.ANIMATION_NUCLEAR_PULSE);
        titan.setAnimationTick(71);
        buffers = draw(titan);
        List<RecordedVertex> overlay = drawn(buffers, "dagonzillaevolved_blinding", "entities/dagonzilla_evolved_pulsing");
        assertEquals(55 * 24, overlay.size());
        // At tick 71 the pulsing overlay's red channel is 0.0625.
        assertEquals(0.0625f, overlay.get(0).r(), 1e-4);
        assertEquals(81, rayVertices(buffers, "dagonzillaevolved_energy_rays"));
        titan.setAnimation(IAnimatedEntity.NO_ANIMATION);

        titan.setAnimation(DagonzillaEvolvedEntity.ANIMATION_PREPARE_BREATH);
        titan.setAnimationTick(60);
        buffers = draw(titan);
        List<RecordedVertex> charging = drawn(buffers, "dagonzillaevolved_blinding", "entities/dagonzilla_evolved_glow_powered");
        // Only the shape of the fill is checked here: some powered glow exists and it stays behind
        // the body's front.
        assertTrue(charging.size() > 0 && front(charging) < front(buffers.vertices("entity_cutout_no_cull")) - 1, "fills from the tail");
        titan.setAnimation(IAnimatedEntity.NO_ANIMATION);

        server.setFiring(true);
        world.tick(4);
        assertBeam(draw(titan), "dagonzillaevolved", titan.mouthWorldPos, titan.getClientBeamEndPosition(0));
        server.setFiring(false);
        // Twelve ticks after firing stops the beam is gone, the same total as the 2 + 10 in the
        // plain titan's test.
        world.tick(12);
        assertFalse(hasBeam(draw(titan)));
    }

    @Test
    void titan01DrawsItsBoxModelAndStaysDrawnWhileItsTailIsInView() {
        Titan01Entity titan = onClient(Titan01Registry.TITAN_01, 0, 64, 0);
        // Two ticks let the client copy take on its synced state before it is drawn.
        world.tick(2);
        // 21 boxes, translucent, standing on the ground with its head some 10 blocks up, facing +Z, the tail behind.
        List<RecordedVertex> body = drawn(draw(titan), "entity_translucent", "entities/titan01");
        assertEquals(21 * 24, body.size());
        DoubleSummaryStatistics heights = body.stream().mapToDouble(v -> at(v).f_82480_).summaryStatistics();
        // The lowest vertex sits exactly at the spawn height of 64, the highest above 73.
        assertEquals(64, heights.getMin(), 0.01);
        assertTrue(heights.getMax() > 73);
        DoubleSummaryStatistics lengths = body.stream().mapToDouble(v -> at(v).f_82481_).summaryStatistics();
        assertTrue(lengths.getMax() > 3 && lengths.getMin() < -12, "head ahead, tail behind");
        // The box from m_6921_ lies outside ON_TAIL, yet the titan is still drawn there, so its
        // culling reaches past that box to the tail.
        assertFalse(ON_TAIL.m_113029_(titan.m_6921_()));
        assertTrue(drawnIn(titan, ON_TAIL));
        assertFalse(drawnIn(titan, PAST_TAIL));
    }

    @Test
    void summonerOpensPortalSkyBeamAndRays() {
        TitanSummonerEntity blue = onClient(DagonzillaEvolvedRegistry.TITAN_SUMMONER, 0, 64, 0);
        TitanSummonerEntity pink = onClient(DagonzillaEvolvedRegistry.TITAN_SUMMONER, 20, 64, 0);
        // Evolved and inverted: drawn with the plain portal texture, rays with red 1 and a beam
        // pointing down, unlike the default blue summoner.
        pink.setIsEvolved(true);
        pink.setInverted(true);
        TitanSummonerEntity closing = onClient(DagonzillaEvolvedRegistry.TITAN_SUMMONER, -20, 64, 0);
        // Despawn mode puts this summoner into its closing sequence from the start.
        closing.setDespawnMode(true);

        world.tick(10);
        // At 10 ticks the default summoner draws nothing, while the closing one already shows an
        // 8-wide portal and 20 rays but no beam.
        assertEquals(0, draw(blue).vertexCount());
        BufferSource buffers = draw(closing);
        assertEquals(8, width(drawn(buffers, "dagonzilla_alpha_additive", "effect/titan_portal_blue")), 1e-3);
        assertEquals(20 * 9, rayVertices(buffers, "dagonzillaevolved_energy_rays"));
        assertFalse(hasBeam(buffers));

        // At 205 ticks the closing summoner is gone, and blue shows a 4-wide portal, 10 rays with
        // red 0.2 and a core that tops out 128 above 64.
        world.tick(195);
        assertEquals(0, draw(closing).vertexCount());
        buffers = draw(blue);
        assertEquals(4, width(drawn(buffers, "dagonzilla_alpha_additive", "effect/titan_portal_blue")), 1e-3);
        List<RecordedVertex> rays = buffers.vertices("dagonzillaevolved_energy_rays");
        assertEquals(10 * 9, rays.size());
        assertEquals(0.2f, rays.get(0).r(), 1e-6);
        assertEquals(64 + 128, drawn(buffers, "dagonzilla_solid_core", "entities/dagonzilla_beam_inner").stream().mapToDouble(v -> at(v).f_82480_).max().orElse(0), 1e-3);
        buffers = draw(pink);
        assertEquals(4, width(drawn(buffers, "dagonzilla_alpha_additive", "effect/titan_portal")), 1e-3);
        assertEquals(1f, buffers.vertices("dagonzillaevolved_energy_rays").get(0).r(), 1e-6);
        // The inverted beam runs downward, so its lowest core vertex is at 65 - 128.
        assertEquals(65 - 128, drawn(buffers, "dagonzilla_solid_core", "entities/dagonzillaevolved_beam_inner").stream().mapToDouble(v -> at(v).f_82480_).min().orElse(0), 1e-3);

        // At 401 ticks blue's portal has widened to 16 and its beam has ended.
        world.tick(196);
        buffers = draw(blue);
        assertEquals(16, width(drawn(buffers, "dagonzilla_alpha_additive", "effect/titan_portal_blue")), 1e-3);
        assertFalse(hasBeam(buffers));
    }

    @Test
    void pulseShellsGrowAndFade() {
        DagonzillaPulseEntity pulse = onClient(DagonzillaEvolvedRegistry.DAGONZILLA_PULSE, 0, 64, 0);
        OverloadPulseEntity overload = onClient(DagonzillaEvolvedRegistry.OVERLOAD_PULSE, 0, 64, 0);
        // Generation 1 gives the overload pulse the 2.25 half-width asserted below.
        overload.setGeneration(1);
        world.tick(2);
        List<RecordedVertex> young = drawn(draw(pulse), "dagonzilla_alpha_additive", "effect/nuclear_pulse_blast");
        List<RecordedVertex> youngOverload = drawn(draw(overload), "dagonzilla_alpha_additive", "effect/overload_pulse");
        world.tick(18);
        List<RecordedVertex> old = drawn(draw(pulse), "dagonzilla_alpha_additive", "effect/nuclear_pulse_blast");
        List<RecordedVertex> oldOverload = drawn(draw(overload), "dagonzilla_alpha_additive", "effect/overload_pulse");
        // Four cube shells of 6 faces each; at full size the outer one spans 20 * 0.875 (pulse eased at half age)
        // and 2.25 (the overload radius of generation 1) to each side.
        for (List<RecordedVertex> shells : List.of(young, youngOverload, old, oldOverload)) assertEquals(4 * 6 * 4, shells.size());
        // At 20 ticks old the outer pulse shell is 70 wide, 35 to each side.
        assertEquals(2 * 35, width(old), 1e-3);
        assertEquals(2 * 2.25, width(oldOverload), 1e-3);
        assertTrue(width(young) < width(old) && width(youngOverload) < width(oldOverload), "grows");
        // Between ticks 2 and 20 both shells grow and lose alpha.
        assertTrue(young.get(0).a() > old.get(0).a() && youngOverload.get(0).a() > oldOverload.get(0).a(), "fades");
    }

    @Test
    void overloadedEntitiesWearTheShell() {
        EntityRenderDispatcher dispatcher = EntityRenderDispatcher.get();
        // Every registered renderer plus the default and slim player skins, keeping only
        // living-entity renderers; at least four must exist and each must carry an
        // OverloadGlowLayer.
        List<LivingEntityRenderer<?, ?>> living = Stream.concat(dispatcher.renderers().values().stream(), Stream.of(dispatcher.skin("default"), dispatcher.skin("slim")))
                .<LivingEntityRenderer<?, ?>>mapMulti((r, out) -> {
                    if (r instanceof LivingEntityRenderer<?, ?> renderer) out.accept(renderer);
                }).toList();
        assertTrue(living.size() >= 4);
        living.forEach(r -> assertTrue(r.layers().stream().anyMatch(l -> l instanceof OverloadGlowLayer<?, ?>)));

        DagonzillaEntity titan = onClient(DagonzillaRegistry.DAGONZILLA, 0, 64, 0);
        // Without the effect there is no energy_swirl; with it, the titan's whole 33-box body gets
        // the nuclear_pulse_blast shell.
        assertEquals(0, draw(titan).vertices("energy_swirl").size());
        // The effect is added to the client copy directly, so the layer follows the client's own
        // effect state.
        titan.m_7292_(new MobEffectInstance(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, 200, 0));
        assertEquals(33 * 24, drawn(draw(titan), "energy_swirl", "effect/nuclear_pulse_blast").size());
        Entity player = Minecraft.m_91087_().f_91074_;
        assertEquals(0, draw(player).vertices("energy_swirl").size());
        Minecraft.m_91087_().f_91074_.m_7292_(new MobEffectInstance(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, 200, 0));
        BufferSource buffers = draw(player);
        // For the player, the shell's vertex count must equal the body's entity_cutout_no_cull
        // count.
        assertEquals(buffers.vertices("entity_cutout_no_cull").size(), drawn(buffers, "energy_swirl", "effect/nuclear_pulse_blast").size());
    }

    @Test
    void titanIsDrawnWhileItsTailOrBeamIsInView() {
        DagonzillaEntity server = world.spawn(DagonzillaRegistry.DAGONZILLA, 0, 64, 0);
        // No AI: a wander would turn it off the heading the views are set along.
        server.m_21557_(true);
        DagonzillaEntity titan = copy(server);
        world.tick(2);
        // As with Titan01, the titan's own box lies outside ON_TAIL, but its tail still makes it
        // drawn there.
        assertFalse(ON_TAIL.m_113029_(titan.m_6921_()));
        assertTrue(drawnIn(titan, ON_TAIL));
        assertFalse(drawnIn(titan, PAST_TAIL));
        // Ahead of the titan, looking away from it along the beam's line.
        Frustum alongBeam = new Frustum(new Vec3(0, 72, 100), 0, 0, 30, 256);
        // With no beam, nothing of the titan lies in this forward view, so it is not drawn.
        assertFalse(drawnIn(titan, alongBeam));
        server.setFiring(true);
        world.tick(3);
        BufferSource buffers = new BufferSource();
        // Once firing, the beam reaches into the view, so the titan is drawn and the draw includes
        // beam textures.
        assertTrue(EntityRenderDispatcher.get().render(titan, alongBeam, 0, new PoseStack(), buffers, 0xF000F0));
        assertTrue(hasBeam(buffers));
    }
}
