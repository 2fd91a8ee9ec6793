// Stand-in for Minecraft's EnderDragon: a big flying boss made of parts (head, neck, body, tail, wings) that
// follow it; a hit on a part reaches the dragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public class EnderDragon extends Mob {
    private final EnderDragonPart[] parts;

    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
        m_20242_(true);
        parts = new EnderDragonPart[] { new EnderDragonPart(this, "head", 1, 1), new EnderDragonPart(this, "neck", 3, 3),
                new EnderDragonPart(this, "body", 5, 3), new EnderDragonPart(this, "tail1", 2, 2), new EnderDragonPart(this, "tail2", 2, 2),
                new EnderDragonPart(this, "tail3", 2, 2), new EnderDragonPart(this, "wing1", 4, 2), new EnderDragonPart(this, "wing2", 4, 2) };
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 200).add(Attributes.f_22279_).add(Attributes.f_22284_)
                .add(Attributes.f_22278_).add(Attributes.f_22277_);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Parts sit along the dragon's heading: head in front, body in the middle, tail behind, wings beside.
        Vec3 forward = Vec3.m_82498_(0, m_146908_());
        Vec3 side = new Vec3(-forward.f_82481_, 0, forward.f_82479_);
        double[][] offsets = { { 6.5, 0, 1 }, { 5, 0, 0.5 }, { 0, 0, 0 }, { -4, 0, 0.5 }, { -6, 0, 0.5 }, { -8, 0, 0.5 }, { 0, 4.5, 1 },
                { 0, -4.5, 1 } };
        for (int i = 0; i < parts.length; i++) {
            Vec3 at = m_20182_().m_82549_(forward.m_82490_(offsets[i][0])).m_82549_(side.m_82490_(offsets[i][1])).m_82520_(0, offsets[i][2], 0);
            parts[i].setOldPosAndRot();
            parts[i].m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        }
    }

    /** A hit on one of the parts: the head takes it in full, other parts a quarter plus one. */
    public boolean hurt(EnderDragonPart part, DamageSource source, float amount) {
        return m_6469_(source, part == parts[0] ? amount : amount / 4.0F + Math.min(amount, 1.0F));
    }

    @Override
    public boolean isMultipartEntity() {
        return true;
    }

    @Override
    public PartEntity<?>[] getParts() {
        return parts;
    }
}
