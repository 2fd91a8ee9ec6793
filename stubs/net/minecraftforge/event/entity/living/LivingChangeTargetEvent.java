// Stand-in for net.minecraftforge.event.entity.living.LivingChangeTargetEvent.
package net.minecraftforge.event.entity.living;

public class LivingChangeTargetEvent extends LivingEvent {
}
