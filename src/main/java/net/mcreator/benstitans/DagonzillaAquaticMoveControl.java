/*
 * Steers the Dagonzilla entity toward its move target in three dimensions when m_6069_ holds and
 * over flat ground otherwise, turning it gradually rather than snapping.
 */
package net.mcreator.benstitans;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

class DagonzillaAquaticMoveControl extends MoveControl {
	public DagonzillaAquaticMoveControl(DagonzillaEvolvedEntity entity) {
		super(entity);
	}

	@Override
	public void m_8126_() {
		// Steering runs only for MOVE_TO while m_26571_ is false; every other case zeroes all
		// speeds and eases pitch back to level.
		if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.f_24974_.m_21573_().m_26571_()) {
			double dx = this.f_24975_ - this.f_24974_.m_20185_();
			double dy = this.f_24976_ - this.f_24974_.m_20186_();
			double dz = this.f_24977_ - this.f_24974_.m_20189_();
			// With a target and m_6069_ true, the vertical gap is measured between the two bodies'
			// mid-heights instead of to the waypoint.
			if (this.f_24974_.m_5448_() != null && this.f_24974_.m_6069_())
				dy = this.f_24974_.m_5448_().m_20186_() + this.f_24974_.m_5448_().m_20206_() * 0.5
						- (this.f_24974_.m_20186_() + this.f_24974_.m_20206_() * 0.5);
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// Within 2 blocks forward speed drops to zero and the entity is not turned.
			if (distance < 2.0) {
				this.f_24974_.m_21564_(0.0F);
			} else {
				float targetYaw = (float) (Mth.m_14136_(dz, dx) * 57.2957763671875) - 90.0F;
				this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), targetYaw, 6.0F));
				this.f_24974_.f_20883_ = this.f_24974_.m_146908_();
				this.f_24974_.f_20885_ = this.f_24974_.m_146908_();
				if (this.f_24974_.m_6069_()) {
					float speed = (float) (this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_) * 1.0);
					this.f_24974_.m_7910_(speed);
					double horizontalDist = Math.sqrt(dx * dx + dz * dz);
					float targetPitch = (float) -(Mth.m_14136_(dy, horizontalDist) * 57.2957763671875);
					// Pitch is capped at 25 degrees either way; vertical speed scales by
					// dy/distance, so speed 0.4 with dy 3 over distance 5 gives 0.12.
					targetPitch = Mth.m_14036_(targetPitch, -25.0F, 25.0F);
					this.f_24974_.m_146926_(this.m_24991_(this.f_24974_.m_146909_(), targetPitch, 2.5F));
					this.f_24974_.m_21564_(speed * 0.5F);
					this.f_24974_.m_21567_((float) (speed * 0.5F * (dy / distance)));
				} else {
					// Otherwise speed is 1.2 × 2.5 = 3 times the base rate and pitch eases back to
					// level.
					float baseSpeed = (float) (this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_) * 1.2);
					this.f_24974_.m_7910_(baseSpeed * 2.5F);
					this.f_24974_.m_146926_(this.m_24991_(this.f_24974_.m_146909_(), 0.0F, 2.0F));
					this.f_24974_.m_21564_(baseSpeed * 2.5F);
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
