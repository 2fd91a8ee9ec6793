// Stand-in for net.minecraftforge.event.entity.living.LivingKnockBackEvent.
package net.minecraftforge.event.entity.living;

public class LivingKnockBackEvent extends LivingEvent {
}
