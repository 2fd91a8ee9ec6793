// Stand-in for Forge's IForgeRegistry: ids to objects and back, iterable in registration order.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    /** The object under the id, or null (air for the item registry) when none is. */
    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);
}
