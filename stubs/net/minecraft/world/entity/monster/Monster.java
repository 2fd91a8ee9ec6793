// Stand-in for Minecraft's Monster: a hostile pathfinding mob and its default attribute set.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.common.ForgeMod;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.HOSTILE;
    }

    /** Health, speed, armour, knockback resistance, follow range, swim speed and attack damage at their defaults. */
    public static AttributeSupplier.Builder m_33035_() {
        return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22279_).add(Attributes.f_22284_)
                .add(Attributes.f_22278_).add(Attributes.f_22277_).add(ForgeMod.SWIM_SPEED.get()).add(Attributes.f_22281_);
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }
}
