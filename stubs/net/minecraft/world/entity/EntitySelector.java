// Stand-in for net.minecraft.world.entity.EntitySelector.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public class EntitySelector {
    /** excludes creative and spectator players */
    public static Predicate<Entity> f_20406_;
}
