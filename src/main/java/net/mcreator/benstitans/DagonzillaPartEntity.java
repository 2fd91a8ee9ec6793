/*
 * Defines a sub-hitbox entity tied to a DagonzillaEntity parent. It keeps no saved data of its own
 * and passes interaction, damage and several yes-or-no queries on to the parent. Its size is a
 * fixed width and height scaled by the parent's m_6134_() value. A second entity, connectedTo, is
 * the point calculateAnimationAngle aims at to give a yaw or a pitch in degrees. The helpers at
 * the end place and read the part by its vertical center rather than its base.
 */
package net.mcreator.benstitans;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public class DagonzillaPartEntity extends PartEntity<DagonzillaEntity> {

    /**
     * The entity this part aims at in calculateAnimationAngle; it may be the parent itself, and it
     * must be non-null because that method reads it directly.
     */
    private final Entity connectedTo;

    private EntityDimensions size;
    public float scale = 1.0f;

    /**
     * width and height are the unscaled size; m_6972_ multiplies them by the parent's m_6134_()
     * value.
     */
    public DagonzillaPartEntity(DagonzillaEntity parent, Entity connectedTo, float width, float height) {
        super(parent);
        this.f_19850_ = true;
        this.connectedTo = connectedTo;
        this.size = EntityDimensions.m_20395_(width, height);
        this.m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        DagonzillaEntity parent = this.getParent();
        // With no parent the unscaled size is returned. Per the constructor comment, width 2 and
        // height 3 with a parent value of 1.5 give 3 by 4.5.
        return parent == null ? this.size : this.size.m_20388_(parent.m_6134_());
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        DagonzillaEntity parent = this.getParent();
        // A detached part returns PASS without playing the sound.
        if (parent == null) {
            return InteractionResult.PASS;
        } else {
            // Play a sound on the part before forwarding the interaction to the parent
            this.m_216990_(SoundEvents.f_12018_);
            return parent.m_6096_(player, hand);
        }
    }

    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // Besides the base check, this returns true when the source has a non-null m_7639_()
        // entity, the part has a parent, and the parent's m_20365_ returns true for that entity;
        // the null checks run before the call.
        return super.m_6673_(damageSource) || (damageSource.m_7639_() != null && this.getParent() != null && this.getParent().m_20365_(damageSource.m_7639_()));
    }

    @Override
    public boolean m_20223_(CompoundTag nbt) {
        return false;
    }

    @Override
    public boolean m_5829_() {
        DagonzillaEntity parent = this.getParent();
        // Mirrors the parent's answer, and a detached part answers false.
        return parent != null && parent.m_5829_();
    }

    @Override
    public boolean m_6087_() {
        DagonzillaEntity parent = this.getParent();
        return parent != null && parent.m_6087_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        DagonzillaEntity parent = this.getParent();
        // Damage of this tagged type is reduced to 35% before being passed on to the parent
        if (source.m_269533_(DamageTypeTags.f_268524_)) {
            amount *= 0.35f;
        }
        // Uses this part's own m_6673_, including the parent test above. It always returns false,
        // so callers never see the part itself as hit even when the parent took the damage.
        // Example: 20 damage of the tagged type reaches the parent as 7.
        if (!this.m_6673_(source) && parent != null) {
            parent.m_6469_(source, amount);
        }
        return false;
    }

    public boolean m_7306_(Entity entityIn) {
        // Counts the parent as the same entity as this part, so identity comparisons against the
        // parent match.
        return this == entityIn || this.getParent() == entityIn;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Any code path that asks this part for its packet fails with this exception.
        throw new UnsupportedOperationException();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
    }

    @Override
    public AABB m_6921_() {
        // Inflated culling box around the part
        return this.m_20191_().m_82377_(2.0D, 0.5D, 2.0D);
    }

    /**
     * Returns degrees. With pitch true it gives the negated vertical angle toward connectedTo's
     * mid-height, wrapped by m_14177_. Otherwise it gives the horizontal angle from m_14136_(dz,
     * dx) plus the parent rotation term.
     */
    public float calculateAnimationAngle(float partialTick, boolean pitch) {
        DagonzillaEntity parent = this.getParent();
        float parentRot = 0.0f;
        Vec3 connection = this.connectedTo.m_20318_(partialTick)
                .m_82520_(0.0, this.connectedTo.m_20206_() * 0.5f, 0.0);
        if (this.connectedTo == parent && parent != null) {
            // When aiming at the parent itself, the target drops by four times the parent's
            // m_6134_() plus its leg-solver body offset; a value of 2 and an offset of 0.5 lower
            // it by 8.5.
            connection = connection.m_82520_(0.0, -4.0f * parent.m_6134_() - parent.getLegSolverBodyOffset(), 0.0);
        }
        if (parent != null) {
            // Interpolates between f_20884_ and f_20883_ by partialTick, then negates and
            // subtracts 90; for example, 10 and 20 at 0.5 give -105.
            parentRot = -(parent.f_20884_ + (parent.f_20883_ - parent.f_20884_) * partialTick) - 90.0f;
        }
        Vec3 center = this.centeredPosition(partialTick);
        Vec3 offset = connection.m_82546_(center).m_82541_();
        // back lies on the line from the target through center, one m_20205_() further away, so
        // the target minus back points the same way as the target minus center and the angles are
        // unchanged.
        Vec3 back = center.m_82549_(offset.m_82490_(-1.0f * this.m_20205_()));
        double dx = connection.f_82479_ - back.f_82479_;
        double dy = connection.f_82480_ - back.f_82480_;
        double dz = connection.f_82481_ - back.f_82481_;
        if (pitch) {
            double horizontalDist = Mth.m_14116_((float)(dx * dx + dz * dz));
            // The pitch branch converts with 180 over PI.
            float pitchDegrees = (float)(Mth.m_14136_(dy, horizontalDist) * 180.0 / (float) Math.PI);
            return Mth.m_14177_(-pitchDegrees);
        } else {
            return (float)(Mth.m_14136_(dz, dx) * 57.2957763671875) + parentRot;
        }
    }

    @Override
    public boolean m_142391_() {
        return false;
    }

    public void setPosCenteredY(Vec3 vec3) {
        // Takes a center point and stores a position half the height lower; centeredPosition
        // reverses this. A center at y 70 with height 4 sets y 68.
        this.m_6034_(vec3.f_82479_, vec3.f_82480_ - this.m_20206_() * 0.5, vec3.f_82481_);
    }

    public Vec3 centeredPosition() {
        return this.m_20182_().m_82520_(0.0, this.m_20206_() * 0.5, 0.0);
    }

    public Vec3 centeredPosition(float partialTicks) {
        // Same as above, but built from the m_20318_(partialTicks) position.
        return this.m_20318_(partialTicks).m_82520_(0.0, this.m_20206_() * 0.5, 0.0);
    }
}
