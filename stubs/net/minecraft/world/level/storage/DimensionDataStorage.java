// Stand-in for Minecraft's DimensionDataStorage: saved data by name, loaded from and written back to the world's saved tag.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final CompoundTag saved;

    /** saved: name to the data's tag, as last written to disk. */
    public DimensionDataStorage(CompoundTag saved) {
        this.saved = saved;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, n -> saved.m_128441_(n) ? loader.apply(saved.m_128469_(n)) : factory.get());
    }

    /** Writes every dirty data into the saved tag, as saving the world does. */
    public void save() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) {
                saved.m_128365_(name, data.m_7176_(new CompoundTag()));
                data.setDirty(false);
            }
        });
    }
}
