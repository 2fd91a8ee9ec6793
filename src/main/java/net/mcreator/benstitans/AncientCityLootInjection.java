/*
 * Adds one extra pool to the ancient city chest loot table when that table loads, so those chests
 * can also yield orca disc fragments; every other table passes through unchanged.
 */
package net.mcreator.benstitans;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "benstitans", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AncientCityLootInjection {

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // Only the vanilla ancient city chest table is touched, compared by its full namespaced
        // id.
        if (event.getName().equals(new ResourceLocation("minecraft", "chests/ancient_city"))) {
            // One roll per chest: the fragment entry weighted 3 against an empty entry weighted 7
            // gives a 3 in 10 chance, and a hit drops 1 to 3 fragments.
            LootPool customPool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0f))
                    .m_79076_(LootItem.m_79579_(ForgeRegistries.ITEMS.getValue(new ResourceLocation("benstitans", "disc_fragment_orca"))).m_79707_(3)
                            .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3))))
                    .m_79076_(EmptyLootItem.m_79533_().m_79707_(7))
                    .m_79082_();
            event.getTable().addPool(customPool);
        }
    }
}
