// Stand-in for Forge's NetworkHooks: the spawn packet of a modded entity.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new SpawnPacket(entity);
    }

    /** The spawn packet: it names the entity whose spawn it announces. */
    public record SpawnPacket(Entity entity) implements Packet<ClientGamePacketListener> {
    }
}
