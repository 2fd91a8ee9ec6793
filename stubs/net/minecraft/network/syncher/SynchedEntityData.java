// Stand-in for Minecraft's SynchedEntityData: an entity's synced values; a change calls the entity's
// onSyncedDataUpdated and is remembered until a copy to the client side takes it.
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();
    private final Set<EntityDataAccessor<?>> dirty = new LinkedHashSet<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.incrementAndGet());
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (values.containsKey(accessor)) {
            throw new IllegalArgumentException("Duplicate synced data id " + accessor.getId());
        }
        values.put(accessor, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor)) {
            throw new IllegalArgumentException("Unknown synced data id " + accessor.getId() + " for " + entity);
        }
        return (T) values.get(accessor);
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        if (!Objects.equals(m_135370_(accessor), value)) {
            values.put(accessor, value);
            dirty.add(accessor);
            entity.m_7350_(accessor);
        }
    }

    /** Copies the changed values into another copy of the entity (its client side), as the game's sync does. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void syncTo(SynchedEntityData other) {
        for (EntityDataAccessor accessor : dirty) {
            other.m_135381_(accessor, values.get(accessor));
        }
        dirty.clear();
    }
}
