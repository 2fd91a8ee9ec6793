package net.mcreator.benstitans;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

/**
 * Steers in three dimensions while m_6069_ is true, and lunges along the ground otherwise.
 */
class DagonzillaBaseAquaticMoveControl extends MoveControl {
	public DagonzillaBaseAquaticMoveControl(DagonzillaEntity entity) {
		super(entity);
	}

	@Override
	public void m_8126_() {
		// Steers only during MOVE_TO while navigation's m_26571_ is false. Otherwise all inputs
		// are cleared and pitch eases back to level.
		if (this.f_24981_ == Operation.MOVE_TO && !this.f_24974_.m_21573_().m_26571_()) {

			double dx = this.f_24975_ - this.f_24974_.m_20185_();
			double dy = this.f_24976_ - this.f_24974_.m_20186_();
			double dz = this.f_24977_ - this.f_24974_.m_20189_();

			// Vertical aiming at the target's center while swimming
			if (this.f_24974_.m_5448_() != null && this.f_24974_.m_6069_()) {
				dy = this.f_24974_.m_5448_().m_20186_() + (this.f_24974_.m_5448_().m_20206_() * 0.5D) - (this.f_24974_.m_20186_() + (this.f_24974_.m_20206_() * 0.5D));
			}
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

			// Within 2 blocks, forward input stops and yaw is left as it is.
			if (distance < 2.0D) {
				this.f_24974_.m_21564_(0.0F);
			} else {
				// atan2 handles quadrants correctly.
				// dz and dx swapped for Minecraft coordinate system (0 is South)
				// -90.0F converts mathematical angle (0 is East) to Minecraft angle (0 is
				// South)
				float targetYaw = (float) (Mth.m_14136_(dz, dx) * (180F / (float) Math.PI)) - 90.0F;

				// Yaw turns at most 6 degrees per tick, and body and head copy it.
				this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), targetYaw, 6.0F));
				// Force body and head rotation to follow the yaw
				this.f_24974_.f_20883_ = this.f_24974_.m_146908_();
				this.f_24974_.f_20885_ = this.f_24974_.m_146908_();

				if (this.f_24974_.m_6069_()) {
					float speed = (float) (this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_) * 1.0D);
					this.f_24974_.m_7910_(speed);

					double horizontalDist = Math.sqrt(dx * dx + dz * dz);
					float targetPitch = (float) -(Mth.m_14136_(dy, horizontalDist) * (180F / (float) Math.PI));
					// Pitch is capped at 25 degrees either way and turns at most 2.5 degrees per
					// tick.
					targetPitch = Mth.m_14036_(targetPitch, -25.0F, 25.0F);

					this.f_24974_.m_146926_(this.m_24991_(this.f_24974_.m_146909_(), targetPitch, 2.5F));

					// Half thrust forward and vertically
					this.f_24974_.m_21564_(speed * 0.5f);
					// Vertical thrust scales with dy/distance. With dy 3 and distance 6 it is
					// speed * 0.25. distance is at least 2 here, so the division is safe from
					// zero.
					this.f_24974_.m_21567_((float) (speed * 0.5f * (dy / distance)));

				} else {
					// OUT OF WATER THRUST (The "Beach Flop")
					float baseSpeed = (float) (this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_) * 1.2D);

					// 2.5x multiplier on speed and forward thrust out of water
					this.f_24974_.m_7910_(baseSpeed * 2.5f);

					this.f_24974_.m_146926_(this.m_24991_(this.f_24974_.m_146909_(), 0.0F, 2.0F));
					this.f_24974_.m_21564_(baseSpeed * 2.5f);
				}
			}
		} else {
			this.f_24974_.m_7910_(0.0F);
			this.f_24974_.m_21570_(0.0F);
			this.f_24974_.m_21567_(0.0F);
			this.f_24974_.m_21564_(0.0F);
			this.f_24974_.m_146926_(this.m_24991_(this.f_24974_.m_146909_(), 0.0F, 2.0F));
		}
	}
}
