/*
 * A hitbox part of a DagonzillaEvolvedEntity that keeps no state of its own: interaction, damage
 * and the m_5829_ and m_6087_ checks are handed to the parent. Its dimensions come from the width
 * and height given at construction, combined with the parent's m_6134_. connectedTo is the entity
 * the part aims at: calculateAnimationAngle combines its position with the parent's body rotation
 * to give a pitch or yaw in degrees. setPosCenteredY and centeredPosition convert between the
 * part's stored position and its vertical middle.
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

public class DagonzillaEvolvedPartEntity extends PartEntity<DagonzillaEvolvedEntity> {

	/**
	 * May be the parent itself, in which case calculateAnimationAngle lowers the target point.
	 */
	private final Entity connectedTo;
	private EntityDimensions size;
	public float scale = 1f;

	public DagonzillaEvolvedPartEntity(DagonzillaEvolvedEntity parent, Entity connectedTo, float width, float height) {
		super(parent);
		this.f_19850_ = true;
		this.connectedTo = connectedTo;
		this.size = EntityDimensions.m_20395_(width, height);
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pPose) {
	    DagonzillaEvolvedEntity parent = this.getParent();
	    // Falls back to the unscaled size when there is no parent; otherwise it applies the
	    // parent's m_6134_ through m_20388_.
	    return parent == null ? size : size.m_20388_(parent.m_6134_());
	}

	@Override
    public boolean m_5825_() {
        return true;
	}

	@Override
	public InteractionResult m_6096_(Player playerEntity, InteractionHand hand) {
	    // Plays a sound at the part and forwards the interaction to the parent, so clicking any
	    // part acts on the body; without a parent it returns PASS.
	    DagonzillaEvolvedEntity parent = this.getParent();
	    if (parent == null) {
	        return InteractionResult.PASS;
	    }
	    this.m_216990_(SoundEvents.f_12018_);
	    return parent.m_6096_(playerEntity, hand);
	}

	@Override
	public boolean m_6673_(DamageSource damagesource) {
	    // Besides the base check, damage is refused when its m_7639_ entity is one for which the
	    // parent's m_20365_ returns true.
	    return super.m_6673_(damagesource) || (damagesource.m_7639_() != null && this.getParent() != null && this.getParent().m_20365_(damagesource.m_7639_()));
	}

	@Override
	public boolean m_20223_(CompoundTag compound) {
		return false;
	}

	@Override
	public boolean m_5829_() {
		DagonzillaEvolvedEntity parent = this.getParent();
		return parent != null && parent.m_5829_();
	}

	@Override
	public boolean m_6087_() {
		DagonzillaEvolvedEntity parent = this.getParent();
		return parent != null && parent.m_6087_();
	}

	@Override
	public boolean m_6469_(DamageSource source, float damage) {
	    DagonzillaEvolvedEntity parent = this.getParent();
	    // Apply extra damage resist
	    if (source.m_269533_(DamageTypeTags.f_268524_)) {
	        damage *= 0.35f;
	    }
	    if (!this.m_6673_(source) && parent != null) {
	        parent.m_6469_(source, damage);
	    }
	    return false;
	}

	@Override
	public boolean m_7306_(Entity entityIn) {
	    // Treats the parent as the same entity as this part.
	    return this == entityIn || this.getParent() == entityIn;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
        throw new UnsupportedOperationException();
	}

	@Override
    protected void m_8097_() {
	}

	@Override
    protected void m_7378_(CompoundTag pCompound) {
	}

	@Override
    protected void m_7380_(CompoundTag pCompound) {
	}

	@Override
	public AABB m_6921_() {
		return this.m_20191_().m_82377_(2,0.5f, 2);

	}
	
	public float calculateAnimationAngle(float partialTicks, boolean pitch) {
		// Aims from this part's center at the interpolated midpoint of connectedTo, lowered by 4
		// times the parent's m_6134_ plus the leg-solver offset when the target is the parent.
		DagonzillaEvolvedEntity parent = this.getParent();
		float rotation = 0;
		Vec3 point = this.connectedTo.m_20318_(partialTicks).m_82520_(0, this.connectedTo.m_20206_() * 0.5f, 0);
		if (this.connectedTo == parent && parent != null) {
			point = point.m_82520_(0, -4 * parent.m_6134_() - parent.getLegSolverBodyOffset(), 0);
		}
		// Negates the parent's body turn, interpolated from f_20884_ to f_20883_ by partialTicks,
		// and shifts it by -90.
		if (parent != null) rotation = -(parent.f_20884_ + (parent.f_20883_ - parent.f_20884_) * partialTicks) - 90;
		Vec3 center = this.centeredPosition(partialTicks);
		Vec3 connection = point.m_82546_(center).m_82541_();
		// back sits width behind the center on the same line, so dx, dy, dz point the same way as
		// center to target, only longer.
		Vec3 back = center.m_82549_(connection.m_82490_(-1 * this.m_20205_()));
		double dx = point.f_82479_ - back.f_82479_;
		double dy = point.f_82480_ - back.f_82480_;
		double dz = point.f_82481_ - back.f_82481_;
		if (pitch) {
			// Returns the negated elevation in degrees, passed through Mth.m_14177_: a dy of 1
			// over a horizontal distance of 1 gives -45.
			double horizontalDist = Mth.m_14116_((float) (dx * dx + dz * dz));
			return Mth.m_14177_((float) -(Mth.m_14136_(dy, horizontalDist) * 180F / (float) Math.PI));
		}
		// Yaw is atan2(dz, dx) in degrees plus rotation, so with dx 1 and dz 0 the result is
		// rotation alone.
		return (float) (Mth.m_14136_(dz, dx) * (180F / (float) Math.PI)) + (rotation);
	}
	
	public boolean m_142391_() {
		return false;
	}
	
	public void setPosCenteredY(Vec3 pCenter) {
	    // Lowers y by half the height, so pCenter becomes the part's vertical middle, the point
	    // that centeredPosition reports.
	    this.m_6034_(pCenter.f_82479_, pCenter.f_82480_ - this.m_20206_() * 0.5f, pCenter.f_82481_);
	}

	public Vec3 centeredPosition() {
		return this.m_20182_().m_82520_(0, this.m_20206_() * 0.5f, 0);
	}

	public Vec3 centeredPosition(float partialTick) {
		// Same as centeredPosition() but interpolated by partialTick, which
		// calculateAnimationAngle uses.
		return this.m_20318_(partialTick).m_82520_(0, this.m_20206_() * 0.5f, 0);
	}
}
