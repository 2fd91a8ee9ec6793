/*
 * Runs the swim logic for either the base or the evolved entity. Only one of the two references is
 * set, and isEvolved picks which one to use. tickSwimming is meant to be called each tick. It
 * lowers the switch cooldown, keeps the navigator in line with the synced SWIMMING flag, and keeps
 * air topped up while swimming. On the server it pulls the entity down in partial fluid and flips
 * SWIMMING with hysteresis and a 20-tick cooldown.
 */
package net.mcreator.benstitans;

import net.minecraft.world.entity.Entity;

public class DagonzillaSwimHandler {

	private DagonzillaEvolvedEntity evolvedEntity;
	private DagonzillaEntity baseEntity;
	private boolean isEvolved;
	/**
	 * The entity is assumed to start on a land navigator, so the navigator is swapped only when
	 * the synced flag disagrees with this field.
	 */
	private boolean isLandNavigator = true;
	public int timeSwimming = 0;

	public int stateSwitchCooldown = 0;

	public DagonzillaSwimHandler(DagonzillaEvolvedEntity entity) {
		this.evolvedEntity = entity;
		this.isEvolved = true;
	}

	public DagonzillaSwimHandler(DagonzillaEntity entity) {
		this.baseEntity = entity;
		this.isEvolved = false;
	}

	public void tickSwimming() {
		if (this.stateSwitchCooldown > 0) {
			this.stateSwitchCooldown--;
		}

		boolean currentlySwimming = isEvolved ? evolvedEntity.m_20088_().m_135370_(DagonzillaEvolvedEntity.SWIMMING) : baseEntity.m_20088_().m_135370_(DagonzillaEntity.SWIMMING);

		if (currentlySwimming && isLandNavigator) {
			if (isEvolved) evolvedEntity.switchNavigator(false);
			else baseEntity.switchNavigator(false);
			this.isLandNavigator = false;
		}
		if (!currentlySwimming && !isLandNavigator) {
			if (isEvolved) evolvedEntity.switchNavigator(true);
			else baseEntity.switchNavigator(true);
			this.isLandNavigator = true;
		}

		if (currentlySwimming) {
			timeSwimming++;
			// Setting air supply to its maximum each swimming tick stops the entity from drowning.
			if (isEvolved) evolvedEntity.m_20301_(evolvedEntity.m_6062_());
			else baseEntity.m_20301_(baseEntity.m_6062_());
		} else {
			timeSwimming = 0;
		}

		Entity genericEntity = isEvolved ? evolvedEntity : baseEntity;

		// f_46443_ is the level's client-side flag, so this runs on the server only, where the
		// synced flag gets written.
		if (!genericEntity.m_9236_().f_46443_) {
			double waterHeight = genericEntity.getFluidTypeHeight(genericEntity.getMaxHeightFluidType());
			// An entity in fluid that does not cover its top block, and that is not flagged by
			// f_19863_, is pushed down by 0.02 each tick. For a height of 11.7 that means fluid
			// between 0 and 10.7 blocks.
			if (waterHeight > 0.0 && waterHeight < genericEntity.m_20206_() - 1.0f && !genericEntity.f_19863_) {
				genericEntity.m_20256_(genericEntity.m_20184_().m_82520_(0.0, -0.02, 0.0));
			}

			// Hysterézia: plávanie začne nad 3 blokmi vody a skončí pod 1.5 bloku
			boolean shouldSwim = currentlySwimming ? waterHeight > 1.5 : waterHeight > 3.0;

			// Even when the hysteresis calls for a change, the flag can flip at most once every 20
			// ticks. With water at 2.0 a swimming entity keeps swimming, but one on land does not
			// start.
			if (shouldSwim != currentlySwimming && stateSwitchCooldown == 0) {
				if (isEvolved) {
					evolvedEntity.m_20088_().m_135381_(DagonzillaEvolvedEntity.SWIMMING, shouldSwim);
				} else {
					baseEntity.m_20088_().m_135381_(DagonzillaEntity.SWIMMING, shouldSwim);
				}
				this.stateSwitchCooldown = 20;
			}
		}
	}
}
