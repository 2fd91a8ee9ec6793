// Stand-in for net.minecraftforge.client.event.sound.PlaySoundEvent.
package net.minecraftforge.client.event.sound;

import net.minecraftforge.eventbus.api.Event;

public class PlaySoundEvent extends Event {
}
