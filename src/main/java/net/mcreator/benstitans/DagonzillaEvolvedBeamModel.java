package net.mcreator.benstitans;

/**
 * The evolved titan's beam end: the same burst as the base one with a fuller crown (six blades,
 * twelve points) reaching a third further.
 */
public class DagonzillaEvolvedBeamModel extends DagonzillaBeamModel {
    public DagonzillaEvolvedBeamModel() {
        super(6, 1.35F);
    }
}
