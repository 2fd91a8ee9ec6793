// Stand-in for net.minecraftforge.client.event.RenderLevelStageEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
    public static class Stage {
    }
}
