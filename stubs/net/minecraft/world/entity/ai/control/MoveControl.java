// Stand-in for Minecraft's MoveControl: turns a mob toward the wanted position and sets its forward speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    public final Mob f_24974_;
    public double f_24975_;
    public double f_24976_;
    public double f_24977_;
    public double f_24978_;
    public Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speed;
        f_24981_ = Operation.MOVE_TO;
    }

    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) {
            f_24974_.m_21564_(0.0F);
            return;
        }
        f_24981_ = Operation.WAIT;
        double dx = f_24975_ - f_24974_.m_20185_();
        double dz = f_24977_ - f_24974_.m_20189_();
        // Minecraft also counts height in this near-enough test and jumps toward targets above
        // step height; this stub checks sideways distance only and never jumps.
        if (dx * dx + dz * dz < 2.5E-7) {
            f_24974_.m_21564_(0.0F);
            return;
        }
        float yaw = (float) (Mth.m_14136_(dz, dx) * (180F / Math.PI)) - 90.0F;
        f_24974_.m_146922_(m_24991_(f_24974_.m_146908_(), yaw, 90.0F));
        f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
    }

    /** The angle turned from current toward target by at most max degrees. */
    protected float m_24991_(float current, float target, float max) {
        float step = Mth.m_14036_(Mth.m_14177_(target - current), -max, max);
        return current + step;
    }

    public enum Operation {
        WAIT, MOVE_TO
    }
}
