// Stand-in for net.minecraftforge.event.entity.living.LivingEvent.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.eventbus.api.Event;

public class LivingEvent extends Event {
    public static class LivingTickEvent extends LivingEvent {
    }
}
