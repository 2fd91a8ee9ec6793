/*
 * Plays the beam loop as a repeating sound that follows the entity's position. Its f_119573_ field
 * is copied from getBeamProgress(1.0F), so it rises and falls with the beam. m_119609_ is called
 * once the entity fails m_6084_ or the progress reaches zero.
 */
package net.mcreator.benstitans;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(Dist.CLIENT)
public class DagonzillaBeamSound extends AbstractTickableSoundInstance {
	private final DagonzillaEntity dagonzilla;

	public DagonzillaBeamSound(DagonzillaEntity dagonzilla) {
		super(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "dagonzilla_beam_loop")), SoundSource.HOSTILE, SoundInstance.m_235150_());
		this.dagonzilla = dagonzilla;
		this.f_119580_ = SoundInstance.Attenuation.LINEAR;
		this.f_119575_ = (float) this.dagonzilla.m_20185_();
		this.f_119576_ = (float) this.dagonzilla.m_20188_();
		this.f_119577_ = (float) this.dagonzilla.m_20189_();
		this.f_119578_ = true;
		this.f_119579_ = 0;
		// Starts at zero, and m_7788_ raises it from the beam progress.
		this.f_119573_ = 0.0F;
	}

	@Override
	public boolean m_7784_() {
		return true;
	}

	@Override
	public boolean m_7767_() {
		// Unlike m_7788_, this also requires m_20067_ to be false.
		return dagonzilla.m_6084_() && !dagonzilla.m_20067_() && dagonzilla.getBeamProgress(1.0F) > 0.0F;
	}

	@Override
	public void m_7788_() {
		if (dagonzilla.m_6084_() && dagonzilla.getBeamProgress(1.0F) > 0.0F) {
			this.f_119575_ = (float) this.dagonzilla.m_20185_();
			this.f_119576_ = (float) this.dagonzilla.m_20188_();
			this.f_119577_ = (float) this.dagonzilla.m_20189_();
			this.f_119573_ = dagonzilla.getBeamProgress(1.0F);
		} else {
			this.f_119573_ = 0.0F;
			this.m_119609_();
		}
	}
}
