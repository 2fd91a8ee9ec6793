// Stand-in for Citadel's ModelAnimator: keyframes that move boxes by the entity's current animation and tick.
package com.github.alexthe666.citadel.client.model;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Each keyframe names offsets from the default pose that the boxes reach at its end; between its start and
 * end the offsets ease from the previous keyframe's. A box a keyframe leaves out eases back to zero. Only
 * the keyframes after the setAnimation of the entity's current animation act.
 */
public class ModelAnimator {
    private IAnimatedEntity entity;
    private boolean active;
    private int keyframeStart;
    private int keyframeEnd;
    private Map<AdvancedModelBox, float[]> previous = new HashMap<>();
    private Map<AdvancedModelBox, float[]> current = new HashMap<>();

    public static ModelAnimator create() {
        return new ModelAnimator();
    }

    /** Starts a frame for this entity: nothing is selected until setAnimation. */
    public void update(IAnimatedEntity entity) {
        this.entity = entity;
        active = false;
        keyframeStart = keyframeEnd = 0;
        previous = new HashMap<>();
        current = new HashMap<>();
    }

    /** The keyframes that follow belong to this animation. */
    public void setAnimation(Animation animation) {
        active = entity != null && entity.getAnimation() == animation;
        keyframeStart = keyframeEnd = 0;
        previous = new HashMap<>();
        current = new HashMap<>();
    }

    public void startKeyframe(int duration) {
        if (!active) return;
        keyframeStart = keyframeEnd;
        keyframeEnd += duration;
        current = new HashMap<>();
    }

    /** A keyframe that holds the previous keyframe's offsets. */
    public void setStaticKeyframe(int duration) {
        startKeyframe(duration);
        if (!active) return;
        previous.forEach((box, offsets) -> current.put(box, offsets.clone()));
        endKeyframe();
    }

    /** A keyframe that brings every box back to its default pose. */
    public void resetKeyframe(int duration) {
        startKeyframe(duration);
        endKeyframe();
    }

    public void rotate(AdvancedModelBox box, float x, float y, float z) {
        add(box, 0, x, y, z);
    }

    public void move(AdvancedModelBox box, float x, float y, float z) {
        add(box, 3, x, y, z);
    }

    private void add(AdvancedModelBox box, int index, float x, float y, float z) {
        if (!active) return;
        float[] offsets = current.computeIfAbsent(box, b -> new float[6]);
        offsets[index] += x;
        offsets[index + 1] += y;
        offsets[index + 2] += z;
    }

    /** Applies the keyframe when the entity's tick falls inside it. */
    public void endKeyframe() {
        if (!active) return;
        int tick = entity.getAnimationTick();
        if (tick >= keyframeStart && tick < keyframeEnd) {
            float t = (tick - keyframeStart) / (float) (keyframeEnd - keyframeStart);
            // Ease in and out: slow at both ends of the keyframe.
            float eased = (1 - (float) Math.cos(Math.PI * t)) / 2;
            Set<AdvancedModelBox> boxes = new LinkedHashSet<>(previous.keySet());
            boxes.addAll(current.keySet());
            for (AdvancedModelBox box : boxes) {
                float[] from = previous.getOrDefault(box, new float[6]);
                float[] to = current.getOrDefault(box, new float[6]);
                float[] o = new float[6];
                for (int i = 0; i < 6; i++) o[i] = from[i] + (to[i] - from[i]) * eased;
                box.rotateAngleX += o[0];
                box.rotateAngleY += o[1];
                box.rotateAngleZ += o[2];
                box.rotationPointX += o[3];
                box.rotationPointY += o[4];
                box.rotationPointZ += o[5];
            }
        }
        previous = current;
        current = new HashMap<>();
    }
}
