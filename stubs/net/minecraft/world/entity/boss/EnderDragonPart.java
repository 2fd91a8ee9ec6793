// Stand-in for Minecraft's EnderDragonPart: one named part of the dragon; hits on it go to the dragon.
package net.minecraft.world.entity.boss;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraftforge.entity.PartEntity;

/**
 * Hits go to the owning dragon unless the part is immune, and equality checks treat the part and
 * the dragon alike.
 */
public class EnderDragonPart extends PartEntity<EnderDragon> {
    public final EnderDragon parentMob;
    public final String name;
    private final EntityDimensions size;

    public EnderDragonPart(EnderDragon parent, String name, float width, float height) {
        super(parent);
        this.parentMob = parent;
        this.name = name;
        this.size = EntityDimensions.m_20395_(width, height);
        m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return size;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return !m_6673_(source) && parentMob.hurt(this, source, amount);
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public boolean m_7306_(Entity other) {
        return this == other || parentMob == other;
    }
}
