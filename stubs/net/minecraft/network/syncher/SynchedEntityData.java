// Stand-in for net.minecraft.network.syncher.SynchedEntityData.
package net.minecraft.network.syncher;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    /** register with default value (in defineSynchedData) */
    public <T> void m_135372_(EntityDataAccessor<T> p0, T p1) {  }

    /** allocate next data id for class */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> p0, EntityDataSerializer<T> p1) { return null; }

    /** current value */
    public <T> T m_135370_(EntityDataAccessor<T> p0) { return null; }

    /** change value, mark dirty, fire onSyncedDataUpdated */
    public <T> void m_135381_(EntityDataAccessor<T> p0, T p1) {  }
}
