// Stand-in for net.minecraftforge.network.PacketDistributor.
package net.minecraftforge.network;

public class PacketDistributor<T> {
}
