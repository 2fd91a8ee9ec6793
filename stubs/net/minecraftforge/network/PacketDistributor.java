// Stand-in for Forge's PacketDistributor: which clients a server message goes to.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    /** Every client tracking the entity, and the entity itself if it is a player. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>();

    private PacketDistributor() {
    }

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(target.get());
    }

    /** A distributor bound to its target. */
    public static class PacketTarget {
        private final Object target;

        PacketTarget(Object target) {
            this.target = target;
        }

        public Object getTarget() {
            return target;
        }
    }
}
