// Stand-in for Minecraft's ConstantValue: a number provider that always gives the same value.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public class ConstantValue implements NumberProvider {
    private final float value;

    private ConstantValue(float value) {
        this.value = value;
    }

    /** constant number provider */
    public static ConstantValue m_165692_(float value) {
        return new ConstantValue(value);
    }

    @Override
    public float sample(RandomSource random) {
        return value;
    }
}
