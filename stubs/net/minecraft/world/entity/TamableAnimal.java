// Stand-in for net.minecraft.world.entity.TamableAnimal.
package net.minecraft.world.entity;

public abstract class TamableAnimal extends PathfinderMob implements OwnableEntity {
}
