// Stand-in for Minecraft's LookControl: turns a mob's head (and pitch) toward a point; idle heads drift back to the body.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    private double wantedX;
    private double wantedY;
    private double wantedZ;
    private float yMaxRotSpeed;
    private float xMaxRotAngle;
    private int lookAtCooldown;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24950_(double x, double y, double z, float maxYaw, float maxPitch) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        yMaxRotSpeed = maxYaw;
        xMaxRotAngle = maxPitch;
        lookAtCooldown = 2;
    }

    /**
     * Minecraft's tick first zeroes the pitch and, while the mob navigates, holds the head within
     * its maximum yaw of the body; this stub does neither.
     */
    public void tick() {
        if (lookAtCooldown > 0) {
            lookAtCooldown--;
            double dx = wantedX - mob.m_20185_();
            double dy = wantedY - mob.m_20188_();
            double dz = wantedZ - mob.m_20189_();
            float yaw = (float) (Mth.m_14136_(dz, dx) * (180F / Math.PI)) - 90.0F;
            float pitch = (float) -(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * (180F / Math.PI));
            mob.f_20885_ = Mth.m_14148_(mob.f_20885_, yaw, yMaxRotSpeed);
            mob.m_146926_(Mth.m_14148_(mob.m_146909_(), pitch, xMaxRotAngle));
        } else {
            mob.f_20885_ = Mth.m_14148_(mob.f_20885_, mob.f_20883_, 10.0F);
        }
    }
}
