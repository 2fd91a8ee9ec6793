// Part of the stand-in host: the game's own entries that the loader registers before the mods' (entity types,
// block items, air), the other mod's (its Tremorzilla and irradiated effect) when the host starts with it present,
// and the attribute sets of those living entity types.
package net.minecraftforge.fml;

import java.util.List;

import com.github.alexmodguy.alexscaves.server.entity.living.TremorzillaEntity;
import com.github.alexmodguy.alexscaves.server.potion.IrradiatedEffect;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class VanillaContent {
    /** The other mod's Tremorzilla, registered only when the host starts with that mod present. */
    public static final EntityType<TremorzillaEntity> TREMORZILLA = EntityType.Builder.<TremorzillaEntity>m_20704_(TremorzillaEntity::new,
            MobCategory.MONSTER).m_20699_(6.0F, 12.0F).m_20712_("tremorzilla");
    private static final MobEffect IRRADIATED = new IrradiatedEffect();

    @SuppressWarnings("unchecked")
    static void register(ForgeRegistry<?> registry, boolean otherMod) {
        if (registry == ForgeRegistries.MOB_EFFECTS && otherMod) {
            ((ForgeRegistry<MobEffect>) registry).register(new ResourceLocation("alexscaves", "irradiated"), IRRADIATED);
        } else if (registry == ForgeRegistries.ENTITY_TYPES) {
            ForgeRegistry<EntityType<?>> types = (ForgeRegistry<EntityType<?>>) registry;
            // Only these seven entity types go in, where the game registers every vanilla type.
            types.register(new ResourceLocation("player"), EntityType.PLAYER);
            types.register(new ResourceLocation("item"), EntityType.ITEM);
            types.register(new ResourceLocation("falling_block"), EntityType.FALLING_BLOCK);
            types.register(new ResourceLocation("zombie"), EntityType.ZOMBIE);
            types.register(new ResourceLocation("wolf"), EntityType.WOLF);
            types.register(new ResourceLocation("horse"), EntityType.HORSE);
            types.register(new ResourceLocation("ender_dragon"), EntityType.ENDER_DRAGON);
            if (otherMod) {
                types.register(new ResourceLocation("alexscaves", "tremorzilla"), TREMORZILLA);
            }
        } else if (registry == ForgeRegistries.ITEMS) {
            ForgeRegistry<net.minecraft.world.item.Item> items = (ForgeRegistry<net.minecraft.world.item.Item>) registry;
            items.register(new ResourceLocation("air"), Items.AIR);
            // Items exist only for air and these five blocks, unlike the game, which registers an
            // item for every vanilla item and block item.
            for (Block block : List.of(Blocks.STONE, Blocks.WATER, Blocks.f_50033_, Blocks.f_50083_, Blocks.f_50131_)) {
                items.register(block.getId(), block.asItem());
            }
        }
    }

    static void registerAttributes() {
        DefaultAttributes.put(TREMORZILLA, TremorzillaEntity.createAttributes().m_22265_());
        DefaultAttributes.put(EntityType.PLAYER, Player.createAttributes().m_22265_());
        DefaultAttributes.put(EntityType.ZOMBIE, Zombie.createAttributes().m_22265_());
        DefaultAttributes.put(EntityType.WOLF, Wolf.createAttributes().m_22265_());
        DefaultAttributes.put(EntityType.HORSE, Horse.createAttributes().m_22265_());
        DefaultAttributes.put(EntityType.ENDER_DRAGON, EnderDragon.createAttributes().m_22265_());
    }
}
