/*
 * Draws a pulse entity as an expanding, fading effect whose texture is picked by a name the entity
 * stores. ResourceLocations for those names are built once and kept in a static map shared by
 * every renderer instance. Each frame the renderer turns the entity's age into an eased progress
 * value, derives scale and opacity from it, and draws the model at full brightness with the
 * additive render type from DagonzillaEvolvedRenderer.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DagonzillaPulseRenderer extends EntityRenderer<DagonzillaPulseEntity> {

	private final DagonzillaPulseModel<DagonzillaPulseEntity> model;

	// Cache pro textury, aby se nemusely neustále vytvářet
	private static final Map<String, ResourceLocation> TEXTURE_CACHE = new HashMap<>();

	public DagonzillaPulseRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.model = new DagonzillaPulseModel<>(context.m_174023_(DagonzillaPulseModel.LAYER_LOCATION));
	}

	@Override
	public boolean m_5523_(DagonzillaPulseEntity entity, Frustum frustum, double x, double y, double z) {
		// Always returning true means the pulse is never frustum-culled, so it stays drawn even
		// when its origin is off screen.
		return true;
	}

	@Override
	public ResourceLocation m_5478_(DagonzillaPulseEntity entity) {
		// Dynamicky načítame cestu k textúre na základe toho, čo má entita uložené
		String texName = entity.getPulseTexture();
		return TEXTURE_CACHE.computeIfAbsent(texName, k ->
				new ResourceLocation("benstitans", "textures/effect/" + k + ".png")
		);
	}

	@Override
	public void m_7392_(DagonzillaPulseEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// Aura pulses last a fixed 120 ticks; other pulses use the entity's DURATION constant.
		int maxDuration = entity.isAura() ? 120 : DagonzillaPulseEntity.DURATION;
		float ageInTicks = entity.f_19797_ + partialTicks;
		float ageFrac = ageInTicks / maxDuration;
		// Clamping keeps progress and opacity from overshooting once the age passes the duration.
		if (ageFrac > 1.0F) ageFrac = 1.0F;

		// Non-aura pulses ease out cubically, so ageFrac 0.5 gives 1 - 0.5^3 = 0.875 and a scale
		// of 17.5, or 6.125 when small. Aura pulses use ageFrac^0.7, where 0.5 gives about 0.616.
		float easedProgress = entity.isAura()
				? (float) Math.pow(ageFrac, 0.7)
				: 1.0F - (float) Math.pow(1.0F - ageFrac, 3);

		float scale = easedProgress * 20.0F;
		if (entity.isSmall()) scale *= 0.35F;
		if (entity.isAura()) scale *= 0.75F;

		float opacity;
		if (entity.isAura()) {
			// Aura opacity stays faint, falling linearly from 0.04 to 0.
			opacity = 0.04F * (1.0F - ageFrac);
		} else {
			// (1 - ageFrac^2) * 0.9 gives 0.675 at half age. The floor keeps opacity just above
			// zero at the end.
			opacity = (float) Math.max((1.0 - Math.pow(ageFrac, 2.0)) * 0.9F, 0.00001F);
		}

		poseStack.m_85836_();

		ResourceLocation currentTexture = this.m_5478_(entity);
		VertexConsumer vertexConsumer = buffer.m_6299_(DagonzillaEvolvedRenderer.BeamRenderTypes.getAlphaAdditive(currentTexture));

		// Vykreslí sa s plnou svetlosťou (15728880)
		model.renderPulse(poseStack, vertexConsumer, 15728880, scale, opacity);

		poseStack.m_85849_();
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}
}
