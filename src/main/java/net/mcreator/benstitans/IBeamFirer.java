package net.mcreator.benstitans;

import net.minecraft.world.phys.Vec3;

/**
 * Implemented by beam-firing entities: firing state, muzzle position and a struggle target
 * position.
 */
public interface IBeamFirer {

	boolean isFiring();

	void setFiring(boolean firing);

	/** Returns the world position the beam should be shot from. */
	Vec3 getBeamShootFrom(float partialTicks);

	void setStruggleTarget(Vec3 pos);
	Vec3 getStruggleTarget();
}
