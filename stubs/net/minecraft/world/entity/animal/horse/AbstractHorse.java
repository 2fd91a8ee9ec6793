// Stand-in for net.minecraft.world.entity.animal.horse.AbstractHorse.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;

public abstract class AbstractHorse extends PathfinderMob implements OwnableEntity {
}
