// Stand-in for net.minecraft.world.entity.OwnableEntity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public interface OwnableEntity {
    /** owner UUID or null; called on TamableAnimal and AbstractHorse */
    default UUID m_21805_() { return null; }
}
