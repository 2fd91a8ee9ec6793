// Stand-in for Minecraft's RandomSource: a seeded pseudo-random source over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    private RandomSource(Random random) {
        this.random = random;
    }

    /** A source with a random seed. */
    public static RandomSource m_216327_() {
        return new RandomSource(new Random());
    }

    /** A source with a fixed seed: the same seed gives the same sequence. */
    public static RandomSource create(long seed) {
        return new RandomSource(new Random(seed));
    }

    public boolean m_188499_() {
        return random.nextBoolean();
    }

    public double m_188500_() {
        return random.nextDouble();
    }

    public float m_188501_() {
        return random.nextFloat();
    }

    /** Normally distributed, mean 0 and standard deviation 1. */
    public double nextGaussian() {
        return random.nextGaussian();
    }

    /** Uniform in [0, bound). */
    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }
}
