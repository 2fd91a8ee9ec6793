// Stand-in for Minecraft's MobEffect: a kind of status effect, with its per-tick action.
package net.minecraft.world.effect;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    /** Forge: the items that cure this effect when used (the stand-in world has no curing items). */
    public List<ItemStack> getCurativeItems() {
        return List.of();
    }

    @Override
    public String toString() {
        Object id = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return id != null ? id.toString() : getClass().getSimpleName();
    }
}
