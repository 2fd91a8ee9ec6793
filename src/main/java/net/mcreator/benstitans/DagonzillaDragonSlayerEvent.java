/*
 * Runs on every living-entity tick event and acts only for a DagonzillaEntity whose
 * m_9236_().f_46443_ is false. It picks a damage center, radius and amount from the current
 * animation and animation tick, then hands them to hurtDragon. hurtDragon collects every
 * EnderDragon and EnderDragonPart in a box around that center and calls m_6469_ on each. While the
 * entity is firing or preparing its breath, it also hits dragons around itself every 15 f_19797_
 * ticks. While it is firing, it also sweeps a box along the beam on every third beamTime value.
 * Nothing is stored between ticks; all timing comes from the entity's own counters.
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
public class DagonzillaDragonSlayerEvent {

	@SubscribeEvent
	public static void onDagonzillaTick(LivingEvent.LivingTickEvent event) {
		if (event.getEntity() instanceof DagonzillaEntity dagonzilla && !dagonzilla.m_9236_().f_46443_) {
			boolean isAttacking = false;
			Vec3 damageCenter = null;
			float damageRadius = 0;
			// Base damage is read from m_21133_ for Attributes.f_22281_; the bite adds 10 to it,
			// and the breath aura uses half of it.
			float damageAmount = (float) dagonzilla.m_21133_(Attributes.f_22281_);

			// Scratches deal damage only when the animation tick equals 18, so each swing lands on
			// one tick and not across the whole animation.
			if ((dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_RIGHT_SCRATCH
					|| dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_LEFT_SCRATCH)
					&& dagonzilla.getAnimationTick() == 18) {
				// The offset (0, 5·s, 6·s), with s from m_6134_(), is rotated by the negated
				// f_20883_ converted from degrees to radians, then added to m_20182_. With s = 1
				// and f_20883_ = 0, the center stays at offset (0, 5, 6).
				damageCenter = new Vec3(0, 5.0F * dagonzilla.m_6134_(), 6.0F * dagonzilla.m_6134_())
						.m_82524_(-dagonzilla.f_20883_ * ((float) Math.PI / 180F)).m_82549_(dagonzilla.m_20182_());
				damageRadius = 8.0F;
				isAttacking = true;
			} else if (dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_BITE
					&& dagonzilla.getAnimationTick() == 10) {
				damageCenter = new Vec3(0, 7.0F * dagonzilla.m_6134_(), 5.0F * dagonzilla.m_6134_())
						.m_82524_(-dagonzilla.f_20883_ * ((float) Math.PI / 180F)).m_82549_(dagonzilla.m_20182_());
				damageRadius = 9.0F;
				damageAmount += 10.0F;
				isAttacking = true;
			} else if (dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_LEFT_STOMP
					|| dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_RIGHT_STOMP) {
				// The stomp center ignores m_6134_: it is m_20182_ plus (2.2, 0, 1.2) for the left
				// stomp or (-2.2, 0, 1.2) for the right, rotated the same way as the scratch.
				if (dagonzilla.getAnimationTick() == 18) {
					damageCenter = dagonzilla.m_20182_()
							.m_82549_(new Vec3(dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_LEFT_STOMP ? 2.2F
									: -2.2F, 0, 1.2F).m_82524_(-dagonzilla.f_20883_ * ((float) Math.PI / 180F)));
					damageRadius = 7.0F;
					isAttacking = true;
				}
			} else if (dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_RIGHT_TAIL
					|| dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_LEFT_TAIL) {
				// Tail swipes call hurtDragon on each of the 15 ticks from 10 through 24, with a
				// radius of 16 around m_20182_.
				if (dagonzilla.getAnimationTick() >= 10 && dagonzilla.getAnimationTick() < 25) {
					damageCenter = dagonzilla.m_20182_();
					damageRadius = 16.0F;
					isAttacking = true;
				}
			}

			if (isAttacking && damageCenter != null) {
				hurtDragon(dagonzilla, damageCenter, damageRadius, damageAmount);
			}

			if (dagonzilla.isFiring() || dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_PREPARE_BREATH) {
				// With f_19797_ at 0, 15, 30 and so on, dragons within radius 10 of the entity
				// take half the base damage.
				if (dagonzilla.f_19797_ % 15 == 0) {
					hurtDragon(dagonzilla, dagonzilla.m_20182_(), 10.0F, damageAmount * 0.5F);
				}
				if (dagonzilla.isFiring()) {
					if (dagonzilla.beamTime % 3 == 0) {
						Vec3 start = dagonzilla.getBeamShootFrom(1.0F);
						Vec3 look = dagonzilla.m_20154_();
						// The hit area is the box spanned by the shot origin and the point 128
						// along m_20154_, passed through m_82400_(8.0D). Every match takes a flat
						// 20, whatever the attribute value.
						Vec3 end = start.m_82520_(look.f_82479_ * 128.0, look.f_82480_ * 128.0, look.f_82481_ * 128.0);
						AABB beamBox = new AABB(start, end).m_82400_(8.0D);
						DamageSource ds = dagonzilla.m_269291_().m_269036_(dagonzilla, dagonzilla);
						List<Entity> parts = dagonzilla.m_9236_()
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

	private static void hurtDragon(DagonzillaEntity dagonzilla, Vec3 center, float radius, float damageAmount) {
		// Because the filter accepts both EnderDragon and EnderDragonPart, a dragon whose body and
		// several parts fall inside the box receives one m_6469_ call for each of them.
		AABB searchBox = new AABB(center.m_82492_(radius, radius, radius), center.m_82520_(radius, radius, radius));
		List<Entity> dragons = dagonzilla.m_9236_().m_6443_(Entity.class, searchBox,
				e -> e instanceof EnderDragonPart || e instanceof EnderDragon);

		// The DamageSource is built only when something matched, and the Dagonzilla is passed as
		// both of its entity arguments.
		if (!dragons.isEmpty()) {
			DamageSource ds = dagonzilla.m_269291_().m_269036_(dagonzilla, dagonzilla);
			for (Entity part : dragons) {
				part.m_6469_(ds, damageAmount);
			}
		}
	}
}
