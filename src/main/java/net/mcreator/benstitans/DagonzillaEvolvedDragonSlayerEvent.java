/*
 * Runs on every living-entity tick event and acts only for a DagonzillaEvolvedEntity whose
 * m_9236_().f_46443_ is false. The current animation and animation tick select a damage center,
 * radius and amount, which hurtDragon applies through m_6469_ to every EnderDragon or
 * EnderDragonPart inside a box around that center. While the entity is firing, on every third
 * beamTime value a box along the beam is searched, and each dragon entity inside takes a flat 20.
 * Nothing is stored between ticks.
 */
package net.mcreator.benstitans;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "benstitans")
public class DagonzillaEvolvedDragonSlayerEvent {

	@SubscribeEvent
	public static void onDagonzillaEvolvedTick(LivingEvent.LivingTickEvent event) {
		if (event.getEntity() instanceof DagonzillaEvolvedEntity dagonzillaevolved && !dagonzillaevolved.m_9236_().f_46443_) {
			boolean isAttacking = false;
			Vec3 damageCenter = null;
			float damageRadius = 0;
			// Base damage comes from m_21133_ for Attributes.f_22281_, and only the bite raises
			// it, by 10.
			float damageAmount = (float) dagonzillaevolved.m_21133_(Attributes.f_22281_);

			if ((dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_RIGHT_SCRATCH
					|| dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_LEFT_SCRATCH)
					&& dagonzillaevolved.getAnimationTick() == 18) {
				// With m_6134_() = 2 and f_20883_ = 0, the scratch center is m_20182_ plus (0, 10,
				// 12); any other f_20883_ turns that offset around the vertical axis by that many
				// degrees.
				damageCenter = new Vec3(0, 5.0F * dagonzillaevolved.m_6134_(), 6.0F * dagonzillaevolved.m_6134_())
						.m_82524_(-dagonzillaevolved.f_20883_ * ((float) Math.PI / 180F)).m_82549_(dagonzillaevolved.m_20182_());
				damageRadius = 8.0F;
				isAttacking = true;
			} else if (dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_BITE
					&& dagonzillaevolved.getAnimationTick() == 10) {
				damageCenter = new Vec3(0, 7.0F * dagonzillaevolved.m_6134_(), 5.0F * dagonzillaevolved.m_6134_())
						.m_82524_(-dagonzillaevolved.f_20883_ * ((float) Math.PI / 180F)).m_82549_(dagonzillaevolved.m_20182_());
				damageRadius = 9.0F;
				damageAmount += 10.0F;
				isAttacking = true;
			} else if (dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_LEFT_STOMP
					|| dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_RIGHT_STOMP) {
				// Stomps hit only on tick 18, at m_20182_ plus (±2.2, 0, 1.2) rotated by f_20883_,
				// with the sign positive for the left stomp; this offset does not scale with
				// m_6134_.
				if (dagonzillaevolved.getAnimationTick() == 18) {
					damageCenter = dagonzillaevolved.m_20182_()
							.m_82549_(new Vec3(dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_LEFT_STOMP ? 2.2F
									: -2.2F, 0, 1.2F).m_82524_(-dagonzillaevolved.f_20883_ * ((float) Math.PI / 180F)));
					damageRadius = 7.0F;
					isAttacking = true;
				}
			} else if (dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_RIGHT_TAIL
					|| dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_LEFT_TAIL) {
				// Tail swipes repeat their radius-16 hit on every tick from 10 through 24,
				// centered on the entity itself.
				if (dagonzillaevolved.getAnimationTick() >= 10 && dagonzillaevolved.getAnimationTick() < 25) {
					damageCenter = dagonzillaevolved.m_20182_();
					damageRadius = 16.0F;
					isAttacking = true;
				}
			}

			if (isAttacking && damageCenter != null) {
				hurtDragon(dagonzillaevolved, damageCenter, damageRadius, damageAmount);
			}

			if (dagonzillaevolved.isFiring() || dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_PREPARE_BREATH) {
				if (dagonzillaevolved.isFiring()) {
					// beamTime values 0, 3, 6 and so on trigger a sweep over the box from
					// getBeamShootFrom(1.0F) to 128 along m_20154_, passed through m_82400_(8.0D).
					if (dagonzillaevolved.beamTime % 3 == 0) {
						Vec3 start = dagonzillaevolved.getBeamShootFrom(1.0F);
						Vec3 look = dagonzillaevolved.m_20154_();
						Vec3 end = start.m_82520_(look.f_82479_ * 128.0, look.f_82480_ * 128.0, look.f_82481_ * 128.0);
						AABB beamBox = new AABB(start, end).m_82400_(8.0D);
						DamageSource ds = dagonzillaevolved.m_269291_().m_269036_(dagonzillaevolved, dagonzillaevolved);
						List<Entity> parts = dagonzillaevolved.m_9236_()
								.m_6443_(Entity.class, beamBox,
										e -> e instanceof EnderDragonPart || e instanceof EnderDragon);
						for (Entity part : parts) {
							part.m_6469_(ds, 20.0F);
						}
					}
				}
			}
		}
	}

	private static void hurtDragon(DagonzillaEvolvedEntity dagonzillaevolved, Vec3 center, float radius, float damageAmount) {
		// The search box is built from center and radius, and the filter keeps both the dragon and
		// its part entities, so one dragon can receive several m_6469_ calls in the same tick.
		AABB searchBox = new AABB(center.m_82492_(radius, radius, radius), center.m_82520_(radius, radius, radius));
		List<Entity> dragons = dagonzillaevolved.m_9236_().m_6443_(Entity.class, searchBox,
				e -> e instanceof EnderDragonPart || e instanceof EnderDragon);

		// The DamageSource is created only when at least one dragon entity matched, and it names
		// the evolved Dagonzilla in both entity arguments.
		if (!dragons.isEmpty()) {
			DamageSource ds = dagonzillaevolved.m_269291_().m_269036_(dagonzillaevolved, dagonzillaevolved);
			for (Entity part : dragons) {
				part.m_6469_(ds, damageAmount);
			}
		}
	}
}
