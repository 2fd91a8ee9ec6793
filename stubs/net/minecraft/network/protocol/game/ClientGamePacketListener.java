// Stand-in for Minecraft's ClientGamePacketListener: the client side that game packets go to (a type marker here).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
