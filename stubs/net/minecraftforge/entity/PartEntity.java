// Stand-in for net.minecraftforge.entity.PartEntity.
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

public abstract class PartEntity<T extends Entity> extends Entity {
}
