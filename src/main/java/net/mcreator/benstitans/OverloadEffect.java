/*
 * A harmful effect, colour 0xFF007F, that deals 1 damage from the m_269425_ source each time it
 * ticks, more often at higher amplifiers, and does nothing while the entity has the alexscaves
 * irradiated effect.
 */
package net.mcreator.benstitans;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class OverloadEffect extends MobEffect {

    public OverloadEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF007F);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // The effect is looked up on every call; if the lookup yields null, the check is skipped
        // and damage applies.
        MobEffect irradiated = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("alexscaves", "irradiated"));
        if (irradiated != null && entity.m_21023_(irradiated)) {
            return;
        }
        entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Ticks every 40/(amplifier+1) ticks: amplifier 0 gives every 40, amplifier 1 every 20.
        // From amplifier 40 up, interval is 0 and it ticks every tick.
        int interval = 40 / (amplifier + 1);
        if (interval > 0) {
            // Example: amplifier 2 gives 40 / 3 = 13, so damage fires whenever the remaining
            // duration is a multiple of 13.
            return duration % interval == 0;
        } else {
            return true;
        }
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        // An empty list, so no item counts as a cure.
        return List.of();
    }

}
