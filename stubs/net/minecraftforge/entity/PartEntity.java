// Stand-in for Forge's PartEntity: a piece of a multipart entity, moved by its parent and found by the level's
// entity queries through the parent, never added to the level on its own.
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

public abstract class PartEntity<T extends Entity> extends Entity {
    private final T parent;

    public PartEntity(T parent) {
        super(parent.m_6095_(), parent.m_9236_());
        this.parent = parent;
    }

    public T getParent() {
        return parent;
    }
}
