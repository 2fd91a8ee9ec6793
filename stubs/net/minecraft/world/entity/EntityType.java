// Stand-in for Minecraft's EntityType: how to make an entity of a kind (factory, category, size), its builder,
// and the vanilla types the stand-in offers.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Offers only seven of Minecraft's many entity types.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = Builder.<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC)
            .m_20699_(0.98F, 0.98F).m_20712_("falling_block");

    public static final EntityType<Zombie> ZOMBIE = Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("zombie");
    public static final EntityType<Wolf> WOLF = Builder.<Wolf>m_20704_(Wolf::new, MobCategory.CREATURE).m_20699_(0.6F, 0.85F).m_20712_("wolf");
    public static final EntityType<Horse> HORSE = Builder.<Horse>m_20704_(Horse::new, MobCategory.CREATURE).m_20699_(1.4F, 1.6F).m_20712_("horse");
    public static final EntityType<EnderDragon> ENDER_DRAGON = Builder.<EnderDragon>m_20704_(EnderDragon::new, MobCategory.MONSTER)
            .m_20699_(16.0F, 8.0F).m_20712_("ender_dragon");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final String name;

    private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, String name) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.name = name;
    }

    /** A new entity of this type in the level, not yet added to it; null for types the game makes itself (players). */
    public T m_20615_(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public static ResourceLocation getKey(EntityType<?> type) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return id != null ? id : new ResourceLocation("unregistered", type.name);
    }

    @Override
    public String toString() {
        return getKey(this).toString();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /**
         * The tracking range is ignored here, unlike Minecraft's builder, which stores it on the
         * type.
         */
        public Builder<T> m_20702_(int chunks) {
            return this;
        }

        /**
         * The update interval is ignored here too, where Minecraft's builder stores it on the
         * type.
         */
        public Builder<T> m_20717_(int ticks) {
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, category, dimensions, name);
        }
    }
}
