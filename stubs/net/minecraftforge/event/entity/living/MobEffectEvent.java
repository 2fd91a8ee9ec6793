// Stand-in for net.minecraftforge.event.entity.living.MobEffectEvent.
package net.minecraftforge.event.entity.living;

public class MobEffectEvent extends LivingEvent {
    public static class Added extends MobEffectEvent {
    }

    public static class Expired extends MobEffectEvent {
    }

    public static class Remove extends MobEffectEvent {
    }
}
