// Stand-in for the other mod's irradiated effect (alexscaves:irradiated), registered only when the host starts with
// that mod present; the titans read it by its id.
package com.github.alexmodguy.alexscaves.server.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class IrradiatedEffect extends MobEffect {
    public IrradiatedEffect() {
        super(MobEffectCategory.HARMFUL, 0x7FFF00);
    }
}
