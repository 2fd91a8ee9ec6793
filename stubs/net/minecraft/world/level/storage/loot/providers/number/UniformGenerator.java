// Stand-in for net.minecraft.world.level.storage.loot.providers.number.UniformGenerator.
package net.minecraft.world.level.storage.loot.providers.number;

public class UniformGenerator implements NumberProvider {
    /** uniform number in [min, max] */
    public static UniformGenerator m_165780_(float p0, float p1) { return null; }
}
