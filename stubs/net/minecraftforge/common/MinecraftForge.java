// Stand-in for Forge's MinecraftForge: holds the game event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** Replaced by the stand-in loader at each start. */
    public static IEventBus EVENT_BUS = new EventBus();
}
