// Stand-in for Minecraft's EntitySelector: the entity filter the mod uses.
package net.minecraft.world.entity;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;

public class EntitySelector {
    public static final Predicate<Entity> f_20406_ = entity -> !(entity instanceof Player player) || !player.isCreative() && !player.isSpectator();
}
