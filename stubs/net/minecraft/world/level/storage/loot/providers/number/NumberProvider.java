// Stand-in for Minecraft's NumberProvider: a number drawn for a loot roll (roll counts, stack counts).
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public interface NumberProvider {
    float sample(RandomSource random);

    default int sampleInt(RandomSource random) {
        return Math.round(sample(random));
    }
}
