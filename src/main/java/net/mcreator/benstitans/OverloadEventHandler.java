/*
 * Forge hooks that give the overload effect its behaviour. Healing is cancelled while the effect
 * is active, and the server side swaps the effect for a hidden copy and spawns particles. When the
 * effect ends by death, expiry or removal, a pulse is spawned. Two tag strings coordinate the
 * handlers: overload_swap marks the temporary removal so it is ignored, and overload_detonated
 * blocks a second detonation until a fresh application clears it. The overload_generation value,
 * written by OverloadPulseEntity on a hit, limits how far the chain spreads.
 */
package net.mcreator.benstitans;

import net.mcreator.benstitans.init.BenstitansCustomParticles;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "benstitans", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OverloadEventHandler {

    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        // Every heal event on an affected entity is cancelled, so health cannot rise while the
        // effect lasts.
        if (event.getEntity().m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        // A freshly applied overload clears any earlier detonation marker
        if (event.getEffectInstance() != null && event.getEffectInstance().m_19544_() == DagonzillaEvolvedRegistry.OVERLOAD_EFFECT) {
            event.getEntity().m_20137_("overload_detonated");
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        // Only runs when the level's f_46443_ flag is false and the effect is present.
        if (!entity.m_9236_().f_46443_ && entity.m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT)) {
            MobEffectInstance instance = entity.m_21124_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT);

            // Replace a visible instance with a hidden copy of the same effect
            if (instance != null && instance.m_19572_()) {
                // The copy keeps effect, duration, amplifier, m_19571_ and m_19575_. Because it is
                // not visible, this branch is skipped on later ticks, so the swap happens once per
                // visible instance.
                MobEffectInstance hiddenInstance = new MobEffectInstance(
                    instance.m_19544_(), 
                    instance.m_19557_(), 
                    instance.m_19564_(), 
                    instance.m_19571_(), 
                    false, // visible = false
                    instance.m_19575_()
                );
                // The tag must be added before m_21195_ and removed only after m_7292_, so that
                // onEffectRemove sees it during the removal and does not detonate.
                entity.m_20049_("overload_swap");
                entity.m_21195_(instance.m_19544_());
                entity.m_7292_(hiddenInstance);
                entity.m_20137_("overload_swap");
            }

            // Spawns a particle on roughly half the ticks, chosen by a boolean draw, at a random
            // point within the entity's width at m_20187_ height, with count 0 and values 0, 0.05,
            // 0 and 1.0.
            if (entity.m_9236_() instanceof ServerLevel serverLevel && entity.m_217043_().m_188499_()) {
                serverLevel.m_8767_(
                        BenstitansCustomParticles.SMALL_NEON_DUST,
		entity.m_20208_(1.0D), entity.m_20187_(), entity.m_20262_(1.0D),
                        0, 0.0D, 0.05D, 0.0D, 1.0D
                );
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Death and a later removal can both reach triggerOverloadDetonation; the
        // overload_detonated tag lets only the first one spawn a pulse.
        if (event.getEntity().m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT)) {
            triggerOverloadDetonation(event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onEffectExpire(MobEffectEvent.Expired event) {
        if (event.getEffectInstance() != null && event.getEffectInstance().m_19544_() == DagonzillaEvolvedRegistry.OVERLOAD_EFFECT) {
            triggerOverloadDetonation(event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onEffectRemove(MobEffectEvent.Remove event) {
        if (event.getEffect() == DagonzillaEvolvedRegistry.OVERLOAD_EFFECT) {
            // Ignore the temporary removal made while swapping in the hidden instance
            if (!event.getEntity().m_19880_().contains("overload_swap")) {
                triggerOverloadDetonation(event.getEntity());
            }
        }
    }

    /**
     * Exits on the f_46443_ side, if overload_detonated is already present, or while the entity
     * has the irradiated effect.
     */
    private static void triggerOverloadDetonation(LivingEntity entity) {
        if (entity.m_9236_().f_46443_ || entity.m_19880_().contains("overload_detonated")) return;

        MobEffect irradiated = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("alexscaves", "irradiated"));
        if (irradiated != null && entity.m_21023_(irradiated)) {
            return;
        }

        // Reads 0 for an entity that was never hit by a pulse. Each pulse hit stores its
        // generation plus one, so the chain runs through generations 0, 1 and 2 and stops at 3.
        int generation = entity.getPersistentData().m_128451_("overload_generation");

        // Chain reaction stops after three generations
        if (generation >= 3) {
            return;
        }

        // Only entities with m_20205_ below 2.5 and m_20206_ below 5.85 detonate; larger ones are
        // neither tagged nor given a pulse.
        if (entity.m_20205_() < 2.5F && entity.m_20206_() < 5.85F) {
            entity.m_20049_("overload_detonated");

            OverloadPulseEntity miniPulse = new OverloadPulseEntity(DagonzillaEvolvedRegistry.OVERLOAD_PULSE, entity.m_9236_(), entity);
            // The pulse is placed at the entity's x and z and at m_20227_(0.5), and it carries the
            // entity's own generation unchanged.
            miniPulse.m_6034_(entity.m_20185_(), entity.m_20227_(0.5D), entity.m_20189_());
            miniPulse.setGeneration(generation);
            entity.m_9236_().m_7967_(miniPulse);
        }
    }
}
