/*
 * Draws the Dagonzilla mob with an extra glow layer. While the mob fires, it also draws a layered
 * energy beam from the mouth to a beam end point. The render method finds the beam origin from the
 * model's mouth position and turns the pose stack to point down the beam. It then calls renderBeam
 * five times, changing width, alpha and render type, to stack a solid core under wider additive
 * shells. BeamRenderTypes supplies the custom render types. The culling override keeps the mob
 * drawn while any of its parts, or its beam, is in view.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class DagonzillaRenderer extends MobRenderer<DagonzillaEntity, DagonzillaModel> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("benstitans", "textures/entities/dagonzilla.png");
	private static final ResourceLocation TEXTURE_BEAM_INNER = new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_inner.png");
	private static final ResourceLocation TEXTURE_BEAM_OUTER = new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_outer.png");
	private static final ResourceLocation[] TEXTURE_BEAM_ENDS = new ResourceLocation[]{
			new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_end_0.png"),
			new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_end_1.png"),
			new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_end_2.png")
	};
	private static final DagonzillaBeamModel BEAM_END_MODEL = new DagonzillaBeamModel();

	public DagonzillaRenderer(EntityRendererProvider.Context renderManagerIn) {
		super(renderManagerIn, new DagonzillaModel(), 4);
		this.m_115326_(new DagonzillaGlowLayer(this));
	}

	public ResourceLocation m_5478_(DagonzillaEntity entity) {
		return TEXTURE;
	}

	@Override
	public void m_7392_(DagonzillaEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource source, int packedLight) {
		// Each frame this scales the base value 4, passed to the constructor, by entity.m_6134_().
		this.f_114477_ = 4 * entity.m_6134_();
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, source, packedLight);

		float bodyYaw = Mth.m_14189_(partialTicks, entity.f_20884_, entity.f_20883_);
		float beamProgress = entity.getBeamProgress(partialTicks);
		Vec3 beamEndVec = entity.getClientBeamEndPosition(partialTicks);

		// The beam is drawn only while beamProgress is positive, the entity passes m_6084_, and a
		// client beam end position exists.
		if (beamProgress > 0 && entity.m_6084_() && beamEndVec != null) {
			// The mouth offset is turned around the Y axis by PI minus the body yaw in radians,
			// using 0.017453292 = PI/180, so it follows the body's facing.
			Vec3 modelOffset = this.m_7200_().getMouthPosition(new Vec3(0, 0.1F, 0))
					.m_82524_((float) (Math.PI - bodyYaw * 0.017453292F));

			float ageInTicks = entity.f_19797_ + partialTicks;
			// Sine waves with a 0.075 amplitude and phase offsets of 1.2 and 2.4 shake the beam
			// origin on each axis out of step with the others.
			float shakeByX = (float) Math.sin(ageInTicks * 4f) * (0.075f);
			float shakeByY = (float) Math.sin(ageInTicks * 4f + 1.2f) * (0.075f);
			float shakeByZ = (float) Math.sin(ageInTicks * 4f + 2.4f) * (0.075f);

			// This is the vector from the interpolated mouth position to the beam end. Its
			// magnitude is the length of the tube.
			Vec3 rawBeamPosition = beamEndVec.m_82546_(entity.m_20318_(partialTicks).m_82549_(modelOffset));
			float length = (float) rawBeamPosition.m_82553_();

			Vec3 beamDirection = rawBeamPosition.m_82541_();
			// xRot is the angle from straight up and yRot is the horizontal heading. A beam along
			// +X gives xRot = PI/2 and yRot = 0, which means a 90 degree Y turn and no X turn,
			// laying the local +Z tube along +X.
			float xRot = (float) Math.acos(beamDirection.f_82480_);
			float yRot = (float) Math.atan2(beamDirection.f_82481_, beamDirection.f_82479_);
			// The beam radius is 1.5 times beamProgress.
			float width = beamProgress * (1.5f);

			poseStack.m_85836_();
			poseStack.m_85837_(modelOffset.f_82479_ + shakeByX, modelOffset.f_82480_ + shakeByY, modelOffset.f_82481_ + shakeByZ);
			poseStack.m_252781_(Axis.f_252436_.m_252977_((1.5707964F - yRot) * 57.295776F));
			poseStack.m_252781_(Axis.f_252529_.m_252977_((-1.5707964F + xRot) * 57.295776F));
			poseStack.m_252781_(Axis.f_252403_.m_252977_(45.0F));

			// Snímka animácie konca lúča, mení sa každé 2 ticky
			int frame = (entity.f_19797_ / 2) % 3;
			ResourceLocation currentEndTexture = TEXTURE_BEAM_ENDS[frame];

			// Emissive (svieti vždy)
			renderBeam(entity, poseStack, source, partialTicks, width, length, true, 1.0F, BeamRenderTypes.getSolidEmissive(TEXTURE_BEAM_INNER), BeamRenderTypes.getSolidEmissive(currentEndTexture));

			// A second core pass uses RenderType.m_110488_ with the same textures, drawn over the
			// emissive pass.
			renderBeam(entity, poseStack, source, partialTicks, width, length, true, 1.0F, RenderType.m_110488_(TEXTURE_BEAM_INNER), RenderType.m_110488_(currentEndTexture));

			// Mierne zväčšená vnútorná vrstva
			poseStack.m_85836_();
			// Scaling only X and Y widens the tube while its length stays the same.
			poseStack.m_85841_(1.15F, 1.15F, 1.0F);
			renderBeam(entity, poseStack, source, partialTicks, width, length, true, 1.0F, RenderType.m_110488_(TEXTURE_BEAM_INNER), null);
			poseStack.m_85849_();

			// Vonkajšie vrstvy s aditívnym miešaním
			renderBeam(entity, poseStack, source, partialTicks, width, length, false, 0.50F, BeamRenderTypes.getAlphaAdditive(TEXTURE_BEAM_OUTER), null);

			poseStack.m_85836_();
			poseStack.m_85841_(1.30F, 1.30F, 1.0F);
			renderBeam(entity, poseStack, source, partialTicks, width, length, false, 0.25F, BeamRenderTypes.getAlphaAdditive(TEXTURE_BEAM_OUTER), null);
			poseStack.m_85849_();
			// This pops the push made before the rotations, so every push in this method has a
			// matching pop.
			poseStack.m_85849_();
		}
	}

	/**
	 * Builds a tube of quads along local +Z, from 0 to length. The near ring is 0.55 of the far
	 * ring's radius, so the beam tapers toward the mouth. If endCapRenderType is null, no end cap
	 * is drawn.
	 */
	private void renderBeam(DagonzillaEntity entity, PoseStack poseStack, MultiBufferSource source, float partialTicks, float width, float length, boolean inner, float alphaMult, RenderType renderType, RenderType endCapRenderType) {
		poseStack.m_85836_();
		// Inner layers are square tubes with 4 sides; outer layers have 8 sides.
		int vertices = inner ? 4 : 8;

		VertexConsumer vertexConsumer = source.m_6299_(renderType);
		// The brightness pulse swings between 0.9 and 1.0 and is applied to the RGB of every
		// vertex.
		float pulse = (float) (Math.sin((entity.f_19797_ + partialTicks) * 0.5D) * 0.05D + 0.95D);
		float speed = inner ? 0.5f : 1.0f;
		float startA = alphaMult;
		float endA = inner ? alphaMult : 0.0f;
		// Vonkajšia vrstva je o niečo širšia
		if (!inner) {
			width += 0.25f;
		}
		// V shifts with time, so the texture scrolls along the beam. The outer layer scrolls twice
		// as fast.
		float vStart = (entity.f_19797_ + partialTicks) * -0.25f * speed;
		// The texture repeats 0.5 times per block on inner layers and 0.15 times per block on
		// outer layers.
		float vEnd = vStart + length * (inner ? 0.5f : 0.15f);
		// The start point matches angle PI, which is where segment 0 lands. Segment 0 therefore
		// makes a zero-width quad, and the next `vertices` iterations close the ring. With 4 sides
		// the angles run PI, 1.5PI, 2PI, 2.5PI, 3PI.
		float prevX = -width;
		float prevY = 0;
		float prevU = 0;
		PoseStack.Pose pose = poseStack.m_85850_();
		Matrix4f matrix4f = pose.m_252922_();

		for (int segment = 0; segment <= vertices; segment++) {
			Matrix3f matrix3f = pose.m_252943_();
			float x = Mth.m_14089_(3.1415927F + segment * 6.2831855F / vertices) * width;
			float y = Mth.m_14031_(3.1415927F + segment * 6.2831855F / vertices) * width;
			// U goes up by one per side, so each face gets its own texture span.
			float u = segment + 1;

			// Each quad is near-previous, far-previous, far-current, near-current. Near vertices
			// use startA and far vertices use endA. 15728880 is the full-bright light value.
			vertexConsumer.m_252986_(matrix4f, prevX * 0.55F, prevY * 0.55F, 0).m_85950_(pulse, pulse, pulse, startA).m_7421_(prevU, vStart).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0, 1, 0).m_5752_();
			vertexConsumer.m_252986_(matrix4f, prevX, prevY, length).m_85950_(pulse, pulse, pulse, endA).m_7421_(prevU, vEnd).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0, 1, 0).m_5752_();
			vertexConsumer.m_252986_(matrix4f, x, y, length).m_85950_(pulse, pulse, pulse, endA).m_7421_(u, vEnd).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0, 1, 0).m_5752_();
			vertexConsumer.m_252986_(matrix4f, x * 0.55F, y * 0.55F, 0).m_85950_(pulse, pulse, pulse, startA).m_7421_(u, vStart).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0, 1, 0).m_5752_();
			prevX = x;
			prevY = y;
			prevU = u;
		}

		if (endCapRenderType != null) {
			VertexConsumer endVertexConsumer = source.m_6299_(endCapRenderType);
			poseStack.m_85836_();
			// The cap sits 1.5 blocks back from the tip, is rolled and tipped to face along the
			// beam, and is scaled uniformly by the beam width.
			poseStack.m_252880_(0.0F, 0.0F, length - 1.5F);
			poseStack.m_252781_(Axis.f_252403_.m_252977_(45.0F));
			poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
			poseStack.m_85841_(width, width, width);
			BEAM_END_MODEL.m_7695_(poseStack, endVertexConsumer, 15728880, OverlayTexture.f_118083_, pulse, pulse, pulse, alphaMult);
			poseStack.m_85849_();
		}
		poseStack.m_85849_();
	}

	/**
	 * This is an abstract subclass so it can reach RenderType's protected state shards and the
	 * m_173215_ factory. It is never instantiated itself.
	 */
	public abstract static class BeamRenderTypes extends RenderType {
		public BeamRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
			super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
		}

		/**
		 * A new RenderType is built on every call. The additive and emissive variants differ only
		 * in their transparency shard and their m_110687_ shard.
		 */
		public static RenderType getAlphaAdditive(ResourceLocation locationIn) {
			RenderType.CompositeState state = RenderType.CompositeState.m_110628_()
					.m_173292_(f_173073_).m_173290_(new RenderStateShard.TextureStateShard(locationIn, false, false))
					.m_110685_(f_110136_).m_110661_(f_110110_).m_110687_(f_110115_).m_110677_(f_110154_).m_110691_(false);
			// Quads go into a 256-byte buffer, with sortOnUpload set to true.
			return m_173215_("dagonzilla_alpha_additive", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true, state);
		}

		public static RenderType getSolidEmissive(ResourceLocation locationIn) {
			RenderType.CompositeState state = RenderType.CompositeState.m_110628_()
					.m_173292_(f_173073_).m_173290_(new RenderStateShard.TextureStateShard(locationIn, false, false))
					.m_110685_(f_110139_).m_110661_(f_110110_).m_110687_(f_110114_).m_110677_(f_110154_).m_110691_(false);
			return m_173215_("dagonzilla_solid_core", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true, state);
		}
	}


	/**
	 * The mob is drawn if its main box is visible, or else if any part entity's box is visible.
	 * Failing both, while firing, it is drawn if the box spanning the beam start and end is in
	 * view.
	 */
	public boolean m_5523_(DagonzillaEntity entity, Frustum camera, double x, double y, double z) {
		if (super.m_5523_(entity, camera, x, y, z)) {
			return true;
		} else {
			for (PartEntity<?> part : entity.getParts()) {
				if (camera.m_113029_(part.m_6921_())) {
					return true;
				}
			}
			if (entity.isFiring()) {
				Vec3 endBeam = entity.getClientBeamEndPosition(1.0F);
				if (endBeam != null) {
					Vec3 beamStart = entity.getBeamShootFrom(1.0F);
					// The AABB constructor orders the min and max corners, so the two end points
					// can be passed in either order.
					return camera.m_113029_(new AABB(endBeam.f_82479_, endBeam.f_82480_, endBeam.f_82481_, beamStart.f_82479_, beamStart.f_82480_, beamStart.f_82481_));
				}
			}
			return false;
		}
	}
}
