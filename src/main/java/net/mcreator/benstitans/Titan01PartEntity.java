/*
 * A body part of a Titan01Entity that hands most behaviour to its parent: interaction, damage,
 * pick and push checks and identity comparison all consult getParent() and give a neutral answer
 * when there is none. Its size is a fixed base adjusted through the parent's m_6134_. It keeps a
 * connectedTo entity that calculateAnimationAngle aims at to produce a pitch or yaw in degrees.
 * The part saves nothing, and Titan01Renderer tests its widened m_6921_ box when deciding whether
 * to draw the titan.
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

public class Titan01PartEntity extends PartEntity<Titan01Entity> {

    private final Entity connectedTo;
    /**
     * Unscaled width and height; m_6972_ derives the live size from it on every call instead of
     * storing a scaled copy.
     */
    private EntityDimensions size;
    public float scale = 1f;

    public Titan01PartEntity(Titan01Entity titan01Entity, Entity connectedTo, float width, float height) {
        super(titan01Entity);
        this.f_19850_ = true;
        this.connectedTo = connectedTo;
        this.size = EntityDimensions.m_20395_(width, height);
        this.m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose poseIn) {
        Titan01Entity parent = this.getParent();
        // With no parent the base size comes back unchanged; otherwise m_20388_ applies the
        // parent's m_6134_, so the part follows that value without being rebuilt.
        return parent == null ? this.size : this.size.m_20388_(parent.m_6134_());
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        Titan01Entity parent = this.getParent();
        // Without a parent the click passes; otherwise a sound plays at the part and the parent's
        // own result is returned, so clicking any part acts like clicking the body.
        if (parent == null) {
            return InteractionResult.PASS;
        } else {
            this.m_216990_(SoundEvents.f_12018_);
            return parent.m_6096_(player, hand);
        }
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Besides the inherited rule, a source is ignored when its m_7639_ entity is accepted by
        // the parent's m_20365_; the null checks run first so the parent never receives null.
        return super.m_6673_(source) || source.m_7639_() != null && this.getParent() != null
                && this.getParent().m_20365_(source.m_7639_());
    }

    /**
     * Returns false and the three overrides below are empty, so all saved state belongs to the
     * parent.
     */
    @Override
    public boolean m_20223_(CompoundTag compound) {
        return false;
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
    public boolean m_5829_() {
        Titan01Entity parent = this.getParent();
        return parent != null && parent.m_5829_();
    }

    @Override
    public boolean m_6087_() {
        Titan01Entity parent = this.getParent();
        return parent != null && parent.m_6087_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        Titan01Entity parent = this.getParent();

        // Damage of this tagged type is reduced when it hits a body part
        if (source.m_269533_(DamageTypeTags.f_268524_)) {
            // For example a 20-point hit of that type reaches the parent as 7.
            amount *= 0.35F;
        }

        // Damage is forwarded to the parent; the part itself never reports a hit
        if (!this.m_6673_(source) && parent != null) {
            parent.m_6469_(source, amount);
        }
        return false;
    }

    @Override
    public boolean m_7306_(Entity entityIn) {
        return this == entityIn || this.getParent() == entityIn;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        throw new UnsupportedOperationException();
    }

    @Override
    public AABB m_6921_() {
        // Widened by m_82377_(2.0, 0.5, 2.0); the renderer checks this box against the frustum, so
        // a part near the screen edge keeps the titan drawn.
        return this.m_20191_().m_82377_(2.0, 0.5, 2.0);
    }

    public float calculateAnimationAngle(float partialTicks, boolean upComponent) {
        Titan01Entity parent = this.getParent();
        float parentRotation = 0.0F;
        Vec3 connected = this.connectedTo.m_20318_(partialTicks).m_82520_(0.0, this.connectedTo.m_20206_() * 0.5F, 0.0);

        if (this.connectedTo == parent && parent != null) {
            // When aiming at the parent, the point drops by 4 times m_6134_ plus the leg solver
            // offset; with 1 and 0.5 it lands 4.5 below the parent's middle.
            connected = connected.m_82520_(0.0, -4.0F * parent.m_6134_() - parent.getLegSolverBodyOffset(), 0.0);
        }

        if (parent != null) {
            parentRotation = -(parent.f_20884_ + (parent.f_20883_ - parent.f_20884_) * partialTicks) - 90.0F;
        }

        Vec3 centered = this.centeredPosition(partialTicks);
        Vec3 angleVec = connected.m_82546_(centered).m_82541_();
        // connected minus backwardVec points the same way as the aim, only one width longer, so
        // the angles below follow the direct centre-to-target direction.
        Vec3 backwardVec = centered.m_82549_(angleVec.m_82490_(-1.0F * this.m_20205_()));
        double x = connected.f_82479_ - backwardVec.f_82479_;
        double y = connected.f_82480_ - backwardVec.f_82480_;
        double z = connected.f_82481_ - backwardVec.f_82481_;

        if (upComponent) {
            double horizontalDist = Mth.m_14116_((float) (x * x + z * z));
            return Mth.m_14177_((float) (-((Mth.m_14136_(y, horizontalDist) * 180.0D) / 3.1415927410125732D)));
        } else {
            return (float) (Mth.m_14136_(z, x) * 57.2957763671875D) + parentRotation;
        }
    }

    @Override
    public boolean m_142391_() {
        return false;
    }

    public void setPosCenteredY(Vec3 position) {
        // Inverse of centeredPosition(): with height 4, a centre at y 10 puts the part at y 8.
        this.m_6034_(position.f_82479_, position.f_82480_ - this.m_20206_() * 0.5F, position.f_82481_);
    }

    public Vec3 centeredPosition() {
        return this.m_20182_().m_82520_(0.0, this.m_20206_() * 0.5F, 0.0);
    }

    public Vec3 centeredPosition(float partialTicks) {
        return this.m_20318_(partialTicks).m_82520_(0.0, this.m_20206_() * 0.5F, 0.0);
    }

}
