/*
 * Client-only looping beam sound for a TitanSummonerEntity. The evolved or normal loop is chosen
 * once, from isEvolved() at construction. Its position is fixed at the summoner's location when
 * created, and its volume holds at 15. Each tick it stops once the summoner is dead or removed,
 * and fades the volume over the summoner's ticks 380 to 400.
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
public class TitanSummonerBeamSound extends AbstractTickableSoundInstance {

    private final TitanSummonerEntity summoner;

    public TitanSummonerBeamSound(TitanSummonerEntity summoner) {
        super(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", summoner.isEvolved() ? "evolved_beam_loop" : "dagonzilla_beam_loop")), SoundSource.HOSTILE, SoundInstance.m_235150_());
        this.summoner = summoner;
        
        // Linear attenuation over the volume range
        this.f_119580_ = SoundInstance.Attenuation.LINEAR;
        // Position is copied once and never updated in the tick method, so the sound stays where
        // the summoner was.
        this.f_119575_ = (float) summoner.m_20185_();
        this.f_119576_ = (float) summoner.m_20186_();
        this.f_119577_ = (float) summoner.m_20189_();
        
        this.f_119578_ = true;
        this.f_119579_ = 0;
        
        // Constant volume until tick 380, faded out by tick 400 in the tick method
        this.f_119573_ = 15.0F;
    }

    @Override
    public boolean m_7784_() {
        return true;
    }

    @Override
    public boolean m_7767_() {
        return summoner.m_6084_();
    }

    @Override
    public void m_7788_() {
        // Checked first each tick, so a removed summoner stops the sound before any fade is
        // applied.
        if (!summoner.m_6084_() || summoner.m_213877_()) {
            this.m_119609_(); 
        } else {
            if (summoner.f_19797_ > 380) {
                // Linear fade out over the last 20 ticks
                float fade = Math.max(0.0F, (400 - summoner.f_19797_) / 20.0F);
                this.f_119573_ = 15.0F * fade;
            }
        }
    }

}
