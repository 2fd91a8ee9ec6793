// Stand-in for net.minecraft.world.level.storage.loot.providers.number.ConstantValue.
package net.minecraft.world.level.storage.loot.providers.number;

public class ConstantValue implements NumberProvider {
    /** constant number provider */
    public static ConstantValue m_165692_(float p0) { return null; }
}
