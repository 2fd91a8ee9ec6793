// Stand-in for net.minecraftforge.event.entity.player.PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    public static class RightClickBlock extends PlayerInteractEvent {
    }

    public static class RightClickItem extends PlayerInteractEvent {
    }

    public static class RightClickEmpty extends PlayerInteractEvent {
    }
}
