// Stand-in for net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    /** custom name or null (Entity implements) */
    public Component m_7770_() { return null; }

    /** custom name set (Entity implements) */
    public boolean m_8077_() { return false; }

    /** save subclass NBT; mod overrides in 9 classes */
    public void m_7380_(CompoundTag p0) {  }

    /** add scoreboard tag */
    public boolean m_20049_(String p0) { return false; }

    /** block position of feet */
    public BlockPos m_20183_() { return null; }

    /** blocks block placement in its box */
    public boolean f_19850_;

    /** acts as a solid collider (boat-like); mod overrides: DagonzillaEvolvedPartEntity, DagonzillaPartEntity, Titan01PartEntity */
    public boolean m_5829_() { return false; }

    /** may use portals; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public boolean m_6072_() { return false; }

    /** apply fall damage: distance, multiplier, source; false = none; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public boolean m_142535_(float p0, float p1, DamageSource p2) { return false; }

    /** damage source factory of the level */
    public DamageSources m_269291_() { return null; }

    /** define synced data defaults; mod overrides in 9 classes */
    public void m_8097_() {  }

    /** remove(DISCARDED) */
    public void m_146870_() {  }

    /** distance between positions */
    public float m_20270_(Entity p0) { return 0; }

    /** squared distance to point */
    public double m_20238_(Vec3 p0) { return 0; }

    /** squared distance to x,y,z */
    public double m_20275_(double p0, double p1, double p2) { return 0; }

    /** squared distance to entity */
    public double m_20280_(Entity p0) { return 0; }

    /** synced data (protected final) */
    public SynchedEntityData f_19804_;

    /** accumulated fall distance */
    public float f_19789_;

    /** immune to fire/lava damage; mod overrides in 5 classes */
    public boolean m_5825_() { return false; }

    /** spawn packet for clients; mod overrides in 7 classes */
    public Packet<ClientGamePacketListener> m_5654_() { return null; }

    /** box height */
    public float m_20206_() { return 0; }

    /** box width */
    public float m_20205_() { return 0; }

    /** block Y of position */
    public int m_146904_() { return 0; }

    /** collision box */
    public AABB m_20191_() { return null; }

    /** box used for render culling; mod overrides: DagonzillaEvolvedPartEntity, DagonzillaPartEntity, Titan01PartEntity */
    public AABB m_6921_() { return null; }

    /** velocity */
    public Vec3 m_20184_() { return null; }

    /** size for pose; mod overrides in 5 classes */
    public EntityDimensions m_6972_(Pose p0) { return null; }

    /** synced data */
    public SynchedEntityData m_20088_() { return null; }

    /** eye height above feet */
    public float m_20192_() { return 0; }

    /** position + eye height */
    public Vec3 m_146892_() { return null; }

    /** interpolated eye position */
    public Vec3 m_20299_(float p0) { return null; }

    /** y + eye height */
    public double m_20188_() { return 0; }

    /** network entity id */
    public int m_19879_() { return 0; }

    /** unit look vector from pitch/yaw */
    public Vec3 m_20154_() { return null; }

    /** max air ticks */
    public int m_6062_() { return 0; }

    /** position interpolated between xo/yo/zo and current */
    public Vec3 m_20318_(float p0) { return null; }

    /** entity random */
    public RandomSource m_217043_() { return null; }

    /** x + (2*random-1)*width*scale */
    public double m_20208_(double p0) { return 0; }

    /** y + random*height */
    public double m_20187_() { return 0; }

    /** z + (2*random-1)*width*scale */
    public double m_20262_(double p0) { return 0; }

    /** scoreboard tags (mutable set) */
    public Set<String> m_19880_() { return null; }

    /** entity type */
    public EntityType<?> m_6095_() { return null; }

    /** entity UUID */
    public UUID m_20148_() { return null; }

    /** look vector at partial tick */
    public Vec3 m_20252_(float p0) { return null; }

    /** x */
    public double m_20185_() { return 0; }

    /** pitch in degrees */
    public float m_146909_() { return 0; }

    /** y (feet) */
    public double m_20186_() { return 0; }

    /** y + height*scale */
    public double m_20227_(double p0) { return 0; }

    /** yaw in degrees */
    public float m_146908_() { return 0; }

    /** z */
    public double m_20189_() { return 0; }

    /** velocity changed this tick (forces motion sync) */
    public boolean f_19812_;

    /** hit a wall during last move */
    public boolean f_19862_;

    /** apply damage; true if taken (LivingEntity overrides with armor, i-frames, death); mod overrides in 5 classes */
    public boolean m_6469_(DamageSource p0, float p1) { return false; }

    /** player right-click on entity (Mob override is final; mod calls it on a Mob parent); mod overrides: DagonzillaEvolvedPartEntity, DagonzillaPartEntity, Titan01PartEntity */
    public InteractionResult m_6096_(Player p0, InteractionHand p1) { return null; }

    /** hurt cooldown ticks (i-frames) */
    public int f_19802_;

    /** same entity (parts answer true for parent); mod overrides: DagonzillaEvolvedPartEntity, DagonzillaPartEntity, Titan01PartEntity */
    public boolean m_7306_(Entity p0) { return false; }

    /** not removed (LivingEntity: and health > 0) */
    public boolean m_6084_() { return false; }

    /** same team/ally; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public boolean m_7307_(Entity p0) { return false; }

    /** ignores this damage; mod overrides: DagonzillaEvolvedPartEntity, DagonzillaPartEntity, Titan01PartEntity */
    public boolean m_6673_(DamageSource p0) { return false; }

    /** touching water */
    public boolean m_20069_() { return false; }

    /** both ride the same root vehicle */
    public boolean m_20365_(Entity p0) { return false; }

    /** can be hit by crosshair/attacks; mod overrides: DagonzillaEvolvedPartEntity, DagonzillaPartEntity, Titan01PartEntity */
    public boolean m_6087_() { return false; }

    /** can be pushed by entities; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public boolean m_6094_() { return false; }

    /** water currents push it; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public boolean m_6063_() { return false; }

    /** removed from world */
    public boolean m_213877_() { return false; }

    /** silent flag */
    public boolean m_20067_() { return false; }

    /** swimming pose flag; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public boolean m_6069_() { return false; }

    /** level the entity is in */
    public Level m_9236_() { return null; }

    /** move with collision */
    public void m_6478_(MoverType p0, Vec3 p1) {  }

    /** add input vector rotated by yaw, times speed, to velocity */
    public void m_19920_(float p0, Vec3 p1) {  }

    /** no block collision when moving */
    public boolean f_19794_;

    /** standing on ground */
    public boolean m_20096_() { return false; }

    /** called when a synced value changes; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_7350_(EntityDataAccessor<?> p0) {  }

    /** play at entity, volume 1, pitch 1 */
    public void m_216990_(SoundEvent p0) {  }

    /** play at entity if not silent: volume, pitch */
    public void m_5496_(SoundEvent p0, float p1, float p2) {  }

    /** footstep sound; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_7355_(BlockPos p0, BlockState p1) {  }

    /** x,y,z as Vec3 */
    public Vec3 m_20182_() { return null; }

    /** add to velocity, set hasImpulse; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_5997_(double p0, double p1, double p2) {  }

    /** collision push from another entity; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_7334_(Entity p0) {  }

    /** entity random (protected final) */
    public RandomSource f_19796_;

    /** load subclass NBT; mod overrides in 9 classes */
    public void m_7378_(CompoundTag p0) {  }

    /** recompute size from getDimensions */
    public void m_6210_() {  }

    /** remove from world with reason; mod overrides: BeamStruggleEntity, DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_142687_(Entity.RemovalReason p0) {  }

    /** remove scoreboard tag */
    public boolean m_20137_(String p0) { return false; }

    /** write entity incl. id; false = not saved; mod overrides: DagonzillaEvolvedPartEntity, DagonzillaPartEntity, Titan01PartEntity */
    public boolean m_20223_(CompoundTag p0) { return false; }

    /** set air ticks */
    public void m_20301_(int p0) {  }

    /** set custom name */
    public void m_6593_(Component p0) {  }

    /** set velocity; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_20256_(Vec3 p0) {  }

    /** set velocity; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_20334_(double p0, double p1, double p2) {  }

    /** step-up height */
    public void m_274367_(float p0) {  }

    /** disable/enable gravity */
    public void m_20242_(boolean p0) {  }

    /** set position and bounding box */
    public void m_6034_(double p0, double p1, double p2) {  }

    /** set burning for seconds */
    public void m_20254_(int p0) {  }

    /** set pitch */
    public void m_146926_(float p0) {  }

    /** set yaw */
    public void m_146922_(float p0) {  }

    /** per-tick update; mod overrides in 6 classes */
    public void m_8119_() {  }

    /** ticks lived */
    public int f_19797_;

    /** hit floor/ceiling during last move */
    public boolean f_19863_;

    /** previous-tick x (render interpolation) */
    public double f_19854_;

    /** x before the last tick (used for lerp/culling) */
    public double f_19790_;

    /** previous-tick pitch */
    public float f_19860_;

    /** previous-tick y */
    public double f_19855_;

    /** y before the last tick */
    public double f_19791_;

    /** previous-tick z */
    public double f_19856_;

    /** z before the last tick */
    public double f_19792_;

    /** entity is written with the chunk (Entity implements); mod overrides: DagonzillaEvolvedPartEntity, DagonzillaPartEntity, Titan01PartEntity */
    public boolean m_142391_() { return false; }

    public enum RemovalReason {
        ;
    }
}
