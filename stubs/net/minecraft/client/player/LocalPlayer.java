// Stand-in for Minecraft's LocalPlayer: the player the client is played as.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
}
