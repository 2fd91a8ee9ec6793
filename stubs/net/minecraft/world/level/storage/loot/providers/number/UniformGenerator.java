// Stand-in for Minecraft's UniformGenerator: a number drawn uniformly between two bounds.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public class UniformGenerator implements NumberProvider {
    private final float min;
    private final float max;

    private UniformGenerator(float min, float max) {
        this.min = min;
        this.max = max;
    }

    /** uniform number in [min, max] */
    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(min, max);
    }

    @Override
    public float sample(RandomSource random) {
        return min + random.m_188501_() * (max - min);
    }

    /** Each whole number from min to max is equally likely. */
    @Override
    public int sampleInt(RandomSource random) {
        int low = (int) Math.ceil(min);
        int high = (int) Math.floor(max);
        return high <= low ? low : low + random.m_188503_(high - low + 1);
    }
}
