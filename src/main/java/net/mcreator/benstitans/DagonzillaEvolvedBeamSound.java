/*
 * Client-only looping sound tied to one DagonzillaEvolvedEntity. Each m_7788_ call copies the
 * entity's m_20185_, m_20188_ and m_20189_ into the position fields and getBeamProgress(1) into
 * f_119573_. m_7767_ and m_7788_ both require m_6084_ and a beam progress above 0. When m_7788_
 * finds either false, it zeroes f_119573_ and calls m_119609_.
 */
package net.mcreator.benstitans;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(value = Dist.CLIENT)
public class DagonzillaEvolvedBeamSound extends AbstractTickableSoundInstance {
	private final DagonzillaEvolvedEntity dagonzillaevolved;

	public DagonzillaEvolvedBeamSound(DagonzillaEvolvedEntity dagonzillaevolved) {
		// The sound event is looked up in the Forge registry under benstitans:evolved_beam_loop.
		// The constructor starts f_119573_ at 0 and takes the entity's position at creation time.
		super(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "evolved_beam_loop")),
				SoundSource.HOSTILE, SoundInstance.m_235150_());
		this.dagonzillaevolved = dagonzillaevolved;
		this.f_119580_ = SoundInstance.Attenuation.LINEAR;
		this.f_119575_ = (float) this.dagonzillaevolved.m_20185_();
		this.f_119576_ = (float) this.dagonzillaevolved.m_20188_();
		this.f_119577_ = (float) this.dagonzillaevolved.m_20189_();
		this.f_119578_ = true;
		this.f_119579_ = 0;
		this.f_119573_ = 0F;
	}

	public boolean m_7784_() {
		return true;
	}

	public boolean m_7767_() {
		return this.dagonzillaevolved.m_6084_() && !this.dagonzillaevolved.m_20067_()
				&& this.dagonzillaevolved.getBeamProgress(1) > 0F;
	}

	public void m_7788_() {
		if (this.dagonzillaevolved.m_6084_() && this.dagonzillaevolved.getBeamProgress(1) > 0F) {
			this.f_119575_ = (float) this.dagonzillaevolved.m_20185_();
			this.f_119576_ = (float) this.dagonzillaevolved.m_20188_();
			this.f_119577_ = (float) this.dagonzillaevolved.m_20189_();
			this.f_119573_ = this.dagonzillaevolved.getBeamProgress(1);
		} else {
			this.f_119573_ = 0F;
			this.m_119609_();
		}
	}
}
