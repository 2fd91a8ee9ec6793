// Stand-in for Minecraft's Packet: a message to a network listener; here only a marker for what an entity's spawn packet is.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
