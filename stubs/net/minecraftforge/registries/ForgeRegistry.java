// Stand-in for Forge's registry implementation: an ordered id map, filled by RegisterEvent, emptied at each start.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Supplier<V> fallback;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key, Supplier<V> fallback) {
        this.key = key;
        this.fallback = fallback;
    }

    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in " + key.m_135782_());
        }
        byId.put(id, value);
        byValue.put(value, id);
    }

    void clear() {
        byId.clear();
        byValue.clear();
    }

    @Override
    public V getValue(ResourceLocation id) {
        V value = byId.get(id);
        return value != null || fallback == null ? value : fallback.get();
    }

    @Override
    public ResourceLocation getKey(V value) {
        // An unregistered value gives null even where a fallback is set, unlike Forge, which
        // returns the registry's default key (air for items).
        return byValue.get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public Iterator<V> iterator() {
        return byId.values().iterator();
    }
}
