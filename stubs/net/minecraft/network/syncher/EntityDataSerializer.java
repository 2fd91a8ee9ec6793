// Stand-in for Minecraft's EntityDataSerializer: the type of a synced value (values are kept as they are).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
