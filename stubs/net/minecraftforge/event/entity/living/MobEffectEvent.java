// Stand-in for Forge's MobEffectEvent: an effect was added to, ran out on, or is being removed from a living entity
// (removal is cancelable).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
    private final MobEffectInstance instance;

    public MobEffectEvent(LivingEntity entity, MobEffectInstance instance) {
        super(entity);
        this.instance = instance;
    }

    public MobEffectInstance getEffectInstance() {
        return instance;
    }

    public static class Added extends MobEffectEvent {
        /**
         * The old instance and source are dropped; Forge's Added returns them through
         * getOldEffectInstance and getEffectSource.
         */
        public Added(LivingEntity entity, MobEffectInstance oldInstance, MobEffectInstance newInstance, Entity source) {
            super(entity, newInstance);
        }
    }

    public static class Expired extends MobEffectEvent {
        public Expired(LivingEntity entity, MobEffectInstance instance) {
            super(entity, instance);
        }
    }

    public static class Remove extends MobEffectEvent {
        private final MobEffect effect;

        public Remove(LivingEntity entity, MobEffect effect) {
            super(entity, entity.m_21124_(effect));
            this.effect = effect;
        }

        public MobEffect getEffect() {
            return effect;
        }
    }
}
