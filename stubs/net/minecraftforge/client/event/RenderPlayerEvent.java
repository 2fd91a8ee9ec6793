// Stand-in for net.minecraftforge.client.event.RenderPlayerEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderPlayerEvent extends Event {
    public static class Pre extends RenderPlayerEvent {
    }
}
