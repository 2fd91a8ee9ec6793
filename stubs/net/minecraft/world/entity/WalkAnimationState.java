// Stand-in for Minecraft's WalkAnimationState: the limb swing of a walking entity.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** Moves the swing speed toward the movement amount by the lerp factor and advances the swing by it. */
    public void m_267566_(float movement, float lerp) {
        speedOld = speed;
        speed += (Math.min(movement, 1.0F) - speed) * lerp;
        position += speed;
    }

    public float m_267756_() {
        return position;
    }

    public float position(float partialTicks) {
        return position - speed * (1.0F - partialTicks);
    }

    public float speed(float partialTicks) {
        return speedOld + (speed - speedOld) * partialTicks;
    }
}
