// Stand-in for net.minecraftforge.event.TickEvent.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Phase {
        ;
    }

    public static class ClientTickEvent extends TickEvent {
    }

    public static class PlayerTickEvent extends TickEvent {
    }

    public static class LevelTickEvent extends TickEvent {
    }
}
