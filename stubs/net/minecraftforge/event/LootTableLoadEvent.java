// Stand-in for net.minecraftforge.event.LootTableLoadEvent.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class LootTableLoadEvent extends Event {
}
