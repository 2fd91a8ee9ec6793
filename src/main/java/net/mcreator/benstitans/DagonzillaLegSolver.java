package net.mcreator.benstitans;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Follows the ground under Dagonzilla's two back feet. Each tick (on both sides) it looks at the
 * column under each foot and records how far below the body's feet level that foot's ground lies:
 * 0 on flat ground or a step up, up to the reach over a drop. The model lowers the body and the
 * legs by these heights, and the entity lowers its tail anchor and parts by the same offset.
 */
public class DagonzillaLegSolver {
	public final Leg backLeft;
	public final Leg backRight;
	/** legs[0] is the back left foot, legs[1] the back right one. */
	public final Leg[] legs;
	private final float reach;

	/**
	 * @param back  how far behind the body centre the back feet stand, in blocks at scale 1
	 * @param side  how far out to each side of the centre line the back feet stand
	 * @param reach the deepest drop a foot follows; farther ground counts as this deep
	 */
	public DagonzillaLegSolver(float back, float side, float reach) {
		this.backLeft = new Leg(-back, side);
		this.backRight = new Leg(-back, -side);
		this.legs = new Leg[] { this.backLeft, this.backRight };
		this.reach = reach;
	}

	/**
	 * Measures both feet for this tick. bodyYaw is in degrees (0 faces +z); scale multiplies the
	 * foot offsets and the reach.
	 */
	public void update(Entity entity, float bodyYaw, float scale) {
		float yaw = bodyYaw * ((float) Math.PI / 180F);
		// Facing +z at yaw 0, so forward is (-sin, cos) and the entity's left is (cos, sin).
		double forwardX = -Mth.m_14031_(yaw);
		double forwardZ = Mth.m_14089_(yaw);
		double leftX = Mth.m_14089_(yaw);
		double leftZ = Mth.m_14031_(yaw);
		for (Leg leg : this.legs) {
			double footX = entity.m_20185_() + (forwardX * leg.forward + leftX * leg.left) * scale;
			double footZ = entity.m_20189_() + (forwardZ * leg.forward + leftZ * leg.left) * scale;
			leg.prevHeight = leg.height;
			leg.height = groundDrop(entity.m_9236_(), footX, entity.m_20186_(), footZ, this.reach * scale);
		}
	}

	/**
	 * How far below y the first block with a collision shape lies in the column at x, z, counting
	 * from the highest block whose top is at or below y; maxDrop when none is found that close.
	 */
	private static float groundDrop(Level level, double x, double y, double z, float maxDrop) {
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		int blockX = Mth.m_14107_(x);
		int blockZ = Mth.m_14107_(z);
		for (int blockY = Mth.m_14107_(y) - 1; y - (blockY + 1) < maxDrop; blockY--) {
			cursor.m_122178_(blockX, blockY, blockZ);
			if (!level.m_8055_(cursor).m_60812_(level, cursor).m_83281_()) {
				return (float) (y - (blockY + 1));
			}
		}
		return Math.max(maxDrop, 0F);
	}

	/** One foot: its place relative to the body, and its ground drop this tick and the last. */
	public static class Leg {
		private final float forward;
		private final float left;
		private float height;
		private float prevHeight;

		Leg(float forward, float left) {
			this.forward = forward;
			this.left = left;
		}

		/** The ground drop under this foot in blocks, interpolated between the last two ticks. */
		public float getHeight(float partialTicks) {
			return this.prevHeight + (this.height - this.prevHeight) * partialTicks;
		}
	}
}
