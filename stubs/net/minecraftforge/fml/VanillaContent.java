// Part of the stand-in host: the game's own entries that the loader registers before the mods' (entity types,
// block items, air) and the attribute sets of the game's living entity types.
package net.minecraftforge.fml;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class VanillaContent {
    @SuppressWarnings("unchecked")
    static void register(ForgeRegistry<?> registry) {
        if (registry == ForgeRegistries.ENTITY_TYPES) {
            ForgeRegistry<EntityType<?>> types = (ForgeRegistry<EntityType<?>>) registry;
            types.register(new ResourceLocation("player"), EntityType.PLAYER);
            types.register(new ResourceLocation("item"), EntityType.ITEM);
            types.register(new ResourceLocation("falling_block"), EntityType.FALLING_BLOCK);
        } else if (registry == ForgeRegistries.ITEMS) {
            ForgeRegistry<net.minecraft.world.item.Item> items = (ForgeRegistry<net.minecraft.world.item.Item>) registry;
            items.register(new ResourceLocation("air"), Items.AIR);
            for (Block block : List.of(Blocks.STONE, Blocks.WATER, Blocks.f_50033_, Blocks.f_50083_, Blocks.f_50131_)) {
                items.register(block.getId(), block.asItem());
            }
        }
    }

    static void registerAttributes() {
        DefaultAttributes.put(EntityType.PLAYER, Player.createAttributes().m_22265_());
    }
}
