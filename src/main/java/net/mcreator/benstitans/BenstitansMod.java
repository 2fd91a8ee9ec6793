package net.mcreator.benstitans;

import net.mcreator.benstitans.init.BenstitansModSounds;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. Everything else registers itself through @Mod.EventBusSubscriber; only the
 * sound DeferredRegister has to be attached to the mod event bus here.
 */
@Mod("benstitans")
public class BenstitansMod {
    public BenstitansMod() {
        BenstitansModSounds.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
