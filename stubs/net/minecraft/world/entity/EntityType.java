// Stand-in for net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** new entity instance (not added to world), may be null */
    public T m_20615_(Level p0) { return null; }

    public static class Builder<T extends Entity> {
        /** build type with id */
        public EntityType<T> m_20712_(String p0) { return null; }

        /** tracking range in chunks */
        public EntityType.Builder<T> m_20702_(int p0) { return null; }

        /** builder from factory and category */
        public static <T extends Entity> EntityType.Builder<T> m_20704_(EntityType.EntityFactory<T> p0, MobCategory p1) { return null; }

        /** width, height */
        public EntityType.Builder<T> m_20699_(float p0, float p1) { return null; }

        /** ticks between position updates */
        public EntityType.Builder<T> m_20717_(int p0) { return null; }
    }

    public interface EntityFactory<T extends Entity> {
    }
}
