// Stand-in for Citadel's AnimationHandler: starts an entity on NO_ANIMATION, advances its animation tick while it is below the
// duration and ends the animation when the tick reaches it; a server entity's new animation goes to its client copy.
package com.github.alexthe666.citadel.animation;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public enum AnimationHandler {
    INSTANCE;

    private final Map<IAnimatedEntity, Animation> sent = new WeakHashMap<>();

    /** Called once per entity tick. */
    public void updateAnimations(IAnimatedEntity entity) {
        Animation animation = entity.getAnimation();
        if (animation == null) {
            entity.setAnimation(IAnimatedEntity.NO_ANIMATION);
            return;
        }
        sendToClient(entity, animation);
        if (animation == IAnimatedEntity.NO_ANIMATION) return;
        if (entity.getAnimationTick() < animation.getDuration()) entity.setAnimationTick(entity.getAnimationTick() + 1);
        if (entity.getAnimationTick() == animation.getDuration()) {
            entity.setAnimationTick(0);
            entity.setAnimation(IAnimatedEntity.NO_ANIMATION);
        }
    }

    /** As Citadel's message does: an animation the server entity has changed to plays on its client copy from the same tick. */
    private void sendToClient(IAnimatedEntity entity, Animation animation) {
        if (sent.put(entity, animation) != animation && entity instanceof Entity server && server.m_9236_() instanceof ServerLevel level
                && level.clientCopy(server) instanceof IAnimatedEntity copy) {
            copy.setAnimation(animation);
            copy.setAnimationTick(entity.getAnimationTick());
        }
    }
}
