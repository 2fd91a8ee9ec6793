// Stand-in for Minecraft's OwnableEntity: a mob that may belong to a player.
package net.minecraft.world.entity;

import java.util.UUID;

public interface OwnableEntity {
    UUID m_21805_();
}
