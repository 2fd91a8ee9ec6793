/*
 * Picks a wander destination for a DagonzillaEvolvedEntity and steers it there, choosing between a
 * random land point from LandRandomPos and a nearby fluid block found by findWaterBlock. m_8036_
 * picks the target and stores it in x, y and z. m_8056_ and m_8045_ only read those fields, so
 * they rely on m_8036_ having run first. The goal claims only the MOVE flag.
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

public class DagonzillaEvolvedWanderGoal extends Goal {
   private final DagonzillaEvolvedEntity entity;
   private double x;
   private double y;
   private double z;
   private boolean tryLandTarget;

   public DagonzillaEvolvedWanderGoal(DagonzillaEvolvedEntity entity) {
      this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
      this.entity = entity;
   }

   public boolean m_8036_() {
      // Goes on only when the draw with bound 40 returns 0 or m_6069_ is true, so while m_6069_
      // holds a target is picked on every call.
      if (this.entity.m_217043_().m_188503_(40) != 0 && !this.entity.m_6069_()) {
         return false;
      } else {
         if (this.entity.m_6069_()) {
            // With m_6069_ true a land target is tried once timeSwimming passes 300 or on a roll
            // under 0.1; otherwise the test flips and any roll above 0.1 tries land.
            this.tryLandTarget = this.entity.swimHandler.timeSwimming > 300 || this.entity.m_217043_().m_188501_() < 0.1F;
         } else {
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
   }

   public boolean m_8045_() {
      return !this.entity.m_21573_().m_26571_() && this.entity.m_20275_(this.x, this.y, this.z) > 8.0;
   }

   public void m_8056_() {
      float wanderSpeed = this.entity.m_6069_() ? 0.85F : 0.5F;
      this.entity.m_21573_().m_26519_(this.x, this.y, this.z, wanderSpeed);
   }

   public BlockPos findWaterBlock(int range) {
      BlockPos around = this.entity.m_20183_();
      BlockPos.MutableBlockPos move = new BlockPos.MutableBlockPos();
      move.m_122169_(this.entity.m_20185_(), this.entity.m_20186_(), this.entity.m_20189_());

      // climb up through the fluid to find the surface
      while(move.m_123342_() < this.entity.m_9236_().m_151558_() && !this.entity.m_9236_().m_6425_(move).m_76178_()) {
         move.m_122184_(0, 1, 0);
      }

      int surfaceY = move.m_123342_();
      // Caps the search centre one block below the surface found above: surface 64 with the entity
      // at 70 gives a centre at 63, while an entity at 50 keeps 50.
      around = around.m_175288_(Math.min(surfaceY - 1, around.m_123342_()));

      for(int i = 0; i < 15; ++i) {
         // With range 20 each axis offset is the draw minus 10. Up to 15 tries; a spot passes only
         // if it holds fluid, is in clear sight and lies above m_141937_() + 1. If none passes,
         // the capped centre is returned.
         BlockPos blockPos = around.m_7918_(this.entity.m_217043_().m_188503_(range) - range / 2, this.entity.m_217043_().m_188503_(range) - range / 2, this.entity.m_217043_().m_188503_(range) - range / 2);
         if (!this.entity.m_9236_().m_6425_(blockPos).m_76178_() && !this.isTargetBlocked(Vec3.m_82512_(blockPos)) && blockPos.m_123342_() > this.entity.m_9236_().m_141937_() + 1) {
            return blockPos;
         }
      }

      return around;
   }

   public boolean isTargetBlocked(Vec3 target) {
      Vec3 eyePos = new Vec3(this.entity.m_20185_(), this.entity.m_20188_(), this.entity.m_20189_());
      // Fluid.NONE lets the ray pass through water, so only collider blocks count; any result
      // other than MISS means blocked.
      return this.entity.m_9236_().m_45547_(new ClipContext(eyePos, target, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this.entity)).m_6662_() != HitResult.Type.MISS;
   }

   @Nullable
   protected Vec3 getPosition() {
      if (this.tryLandTarget) {
         Vec3 landTarget = LandRandomPos.m_148488_(this.entity, 30, 8);
         if (landTarget != null) {
            return landTarget;
         }
      }

      BlockPos water = this.findWaterBlock(20);
      return water != null ? Vec3.m_82512_(water) : null;
   }
}
