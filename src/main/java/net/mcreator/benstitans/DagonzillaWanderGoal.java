/*
 * Picks wander destinations for a DagonzillaEntity and sends it toward them. Each destination is
 * either a random land spot or a nearby fluid block. The start check first decides whether to try
 * land, then asks getPosition for a point; getPosition tries LandRandomPos and falls back to
 * findWaterBlock. The chosen x, y and z are stored in fields, so the start check must run before
 * the start and continue steps that read them.
 */
package net.mcreator.benstitans;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class DagonzillaWanderGoal extends Goal {
   private final DagonzillaEntity entity;
   /**
    * Destination written only by the start check; the m_8056_ move order and the m_8045_ distance
    * test both read it.
    */
   private double x;
   private double y;
   private double z;
   /**
    * Set on every start check before getPosition is called, and read only by getPosition.
    */
   private boolean tryLandTarget;

   public DagonzillaWanderGoal(DagonzillaEntity entity) {
      // MOVE is the only flag this goal declares.
      this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
      this.entity = entity;
   }

   /**
    * Runs in the m_6069_ state, or otherwise only when m_188503_(40) returns 0 (one chance in 40
    * for a draw from 0 to 39). Any other draw returns false before any target work is done.
    */
   @Override
   public boolean m_8036_() {
      if (this.entity.m_217043_().m_188503_(40) != 0 && !this.entity.m_6069_()) {
         return false;
      }
      if (this.entity.m_6069_()) {
         // While swimming, head for land after a long swim or occasionally at random
         this.tryLandTarget = this.entity.swimHandler.timeSwimming > 300 || this.entity.m_217043_().m_188501_() < 0.1F;
      } else {
         // Outside the m_6069_ state, a land target is tried about 90% of the time (any float draw
         // above 0.1).
         this.tryLandTarget = this.entity.m_217043_().m_188501_() > 0.1F;
      }
      Vec3 target = this.getPosition();
      if (target == null) {
         return false;
      } else {
         this.x = target.f_82479_;
         this.y = target.f_82480_;
         this.z = target.f_82481_;
         return true;
      }
   }

   /**
    * Both tests must hold to continue: m_26571_() must be false, and m_20275_ to the saved point
    * must exceed 8.
    */
   @Override
   public boolean m_8045_() {
      return !this.entity.m_21573_().m_26571_() && this.entity.m_20275_(this.x, this.y, this.z) > 8.0;
   }

   @Override
   public void m_8056_() {
      // The move order uses speed 0.85 in the m_6069_ state and 0.5 otherwise.
      float wanderSpeed = this.entity.m_6069_() ? 0.85f : 0.5f;
      this.entity.m_21573_().m_26519_(this.x, this.y, this.z, wanderSpeed);
   }

   /**
    * Climbs from the entity's block until the fluid state is empty or the m_151558_ limit is
    * reached. The base is then set to one below that point, or to the entity's Y if that is lower.
    * For example, if the entity is not in fluid, the climb does not move, so the base is one below
    * the entity. Up to 15 samples are then taken around the base, and the base is returned if none
    * qualifies, even if it holds no fluid.
    */
   public BlockPos findWaterBlock(int range) {
      BlockPos around = this.entity.m_20183_();
      BlockPos.MutableBlockPos move = new BlockPos.MutableBlockPos();
      move.m_122169_(this.entity.m_20185_(), this.entity.m_20186_(), this.entity.m_20189_());

      // Find the actual surface Y level once before the loop
      while (move.m_123342_() < this.entity.m_9236_().m_151558_()
            && !this.entity.m_9236_().m_6425_(move).m_76178_()) {
         move.m_122184_(0, 1, 0);
      }

      // Align the base "around" position to the surface Y
      int surfaceY = move.m_123342_();
      around = around.m_175288_(Math.min(surfaceY - 1, around.m_123342_()));

      for (int i = 0; i < 15; i++) {
         // With range 20, each offset is m_188503_(20) minus 10, giving -10 to 9 on every axis.
         BlockPos blockPos = around.m_7918_(
               this.entity.m_217043_().m_188503_(range) - range / 2,
               this.entity.m_217043_().m_188503_(range) - range / 2,
               this.entity.m_217043_().m_188503_(range) - range / 2);

         // Check: Is it water? Can we see it? Is it above the bottom of the world?
         if (!this.entity.m_9236_().m_6425_(blockPos).m_76178_()
               && !this.isTargetBlocked(Vec3.m_82512_(blockPos))
               && blockPos.m_123342_() > this.entity.m_9236_().m_141937_() + 1) {
            return blockPos;
         }
      }
      return around;
   }

   /**
    * Casts a ray from the entity's x and z at m_20188_ height to the target. It tests COLLIDER
    * block shapes and ignores fluids, and reports blocked on any result other than MISS.
    */
   public boolean isTargetBlocked(Vec3 target) {
      Vec3 eyePos = new Vec3(this.entity.m_20185_(), this.entity.m_20188_(), this.entity.m_20189_());
      return this.entity.m_9236_().m_45547_(new ClipContext(eyePos, target, ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE, this.entity)).m_6662_() != HitResult.Type.MISS;
   }

   /**
    * Tries a land point with LandRandomPos arguments 30 and 8 when tryLandTarget is set; if that
    * yields null, it falls back to the centre of findWaterBlock(20).
    */
   @Nullable
   protected Vec3 getPosition() {
      if (this.tryLandTarget) {
         Vec3 landTarget = LandRandomPos.m_148488_(this.entity, 30, 8);
         if (landTarget != null) {
            return landTarget;
         }
      }

      BlockPos water = findWaterBlock(20);
      if (water != null) {
         return Vec3.m_82512_(water);
      }

      return null;
   }
}
