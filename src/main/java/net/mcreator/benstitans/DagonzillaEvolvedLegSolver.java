package net.mcreator.benstitans;

/**
 * The evolved Dagonzilla's back-foot ground follower: the same solver as the base form's, with
 * the offsets and reach its entity passes.
 */
public class DagonzillaEvolvedLegSolver extends DagonzillaLegSolver {
	public DagonzillaEvolvedLegSolver(float back, float side, float reach) {
		super(back, side, reach);
	}
}
