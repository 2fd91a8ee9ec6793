// Stand-in for net.minecraft.world.entity.monster.Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public abstract class Monster extends PathfinderMob {
    /** mob attributes plus attack damage */
    public static AttributeSupplier.Builder m_33035_() { return null; }
}
