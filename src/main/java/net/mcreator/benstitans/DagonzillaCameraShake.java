/*
 * Turns certain sounds into camera shake for the local player. onSoundPlayed matches a sound's
 * name against fixed names, scales a base intensity by the player's distance from the sound and
 * queues a ShakeInstance in the shared static list. onClientTick counts each instance's delay down
 * first and then its ticks, dropping it when both reach zero. onCameraSetup adds random yaw, pitch
 * and roll from every instance past its delay, weakened linearly as its ticks run out.
 */
package net.mcreator.benstitans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DagonzillaCameraShake {
    private static final RandomSource random = RandomSource.m_216327_();
    private static final List<ShakeInstance> activeShakes = new ArrayList<>();

    /**
     * Nothing is clamped here. A call with ticks and delay both zero is dropped at the next END
     * tick without ever shaking.
     */
    public static void addShake(float intensity, int ticks, int delay) {
        activeShakes.add(new ShakeInstance(intensity, ticks, delay));
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Iterator<ShakeInstance> iterator = activeShakes.iterator();
            while (iterator.hasNext()) {
                ShakeInstance shake = iterator.next();
                
                // Delay and duration never count down in the same call. With delay 16 and ticks
                // 20, the shake applies after the 16th END tick and the instance is removed on the
                // 36th.
                if (shake.delay > 0) {
                    shake.delay--;
                } else {
                    if (shake.ticks > 0) {
                        shake.ticks--;
                    }
                }
                
                if (shake.ticks <= 0 && shake.delay <= 0) {
                    iterator.remove();
                }
            }
        }
    }

    @SubscribeEvent
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        if (!activeShakes.isEmpty()) {
            float totalYaw = 0.0F;
            float totalPitch = 0.0F;
            float totalRoll = 0.0F;

            for (ShakeInstance shake : activeShakes) {
                if (shake.delay <= 0 && shake.ticks > 0) {
                    // ticks only falls from maxTicks, so maxTicks is above zero whenever this
                    // runs. At ticks 5 of 10 the intensity is halved.
                    float fadeOut = (float)shake.ticks / shake.maxTicks;
                    float magnitude = shake.intensity * fadeOut;
                    
                    if (magnitude > 0.0F) {
                        // A float in [0, 1) minus 0.5 lies in [-0.5, 0.5), so each shake moves yaw
                        // and pitch by up to 2 × magnitude and roll by up to 1.5 × magnitude.
                        // Several shakes add together.
                        totalYaw += (random.m_188501_() - 0.5F) * magnitude * 4.0F;
                        totalPitch += (random.m_188501_() - 0.5F) * magnitude * 4.0F;
                        totalRoll += (random.m_188501_() - 0.5F) * magnitude * 3.0F;
                    }
                }
            }

            event.setYaw(event.getYaw() + totalYaw);
            event.setPitch(event.getPitch() + totalPitch);
            event.setRoll(event.getRoll() + totalRoll);
        }
    }

    @SubscribeEvent
    public static void onSoundPlayed(PlaySoundEvent event) {
        if (event.getSound() == null || event.getSound().m_7904_() == null) return;

        String soundName = event.getSound().m_7904_().m_135815_();
        float intensity = 0.0F;
        int ticks = 0;
        int delay = 0;
        
        // These are the default limits for matched sounds. Only the pulse sounds widen them, to
        // 160 overall and 60 vertically.
        double customMaxDistance = 80.0; 
        double customMaxVertical = 15.0; 

        if (soundName.equals("dagonzilla_stomp")) {
            intensity = 0.5F; 
            ticks = 10;
            delay = 0;
            
        } else if (soundName.equals("titan_stomp_attack")) {
            intensity = 2.0F;
            ticks = 20;
            delay = 16;
            
        } else if (soundName.equals("dagonzilla_roar") || soundName.equals("evolved_roar")) {
            intensity = 0.5F; 
            ticks = 55;
            delay = 0;
            
        } else if (soundName.equals("dagonzilla_beam_fire") || soundName.equals("evolved_beam_fire")) {
            intensity = 2.0F; 
            ticks = 10;
            delay = 0;

        } else if (soundName.equals("clash_detonation")) {
            intensity = 2.0F;
            ticks = 20;
            delay = 0;

        } else if (soundName.equals("tackle_wound_up")) {
            intensity = 0.5F;
            ticks = 30;
            delay = 0;
            
        } else if (soundName.equals("nuclear_pulse_fire") || soundName.equals("thermonuclear_pulse_fire")) {
            intensity = 2.0F; 
            ticks = 45;
            delay = 10; 
            
            customMaxDistance = 160.0; 
            customMaxVertical = 60.0;  
        }

        // Names that match nothing keep intensity at zero and queue no shake. With no local
        // player, nothing is queued either.
        if (intensity > 0.0F) {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                // The vertical gap is tested on its own before the full 3D distance. Under default
                // limits, a sound close sideways but 15 or more above or below gives no shake.
                double verticalDistance = Math.abs(player.m_20186_() - event.getSound().m_7780_());
                
                if (verticalDistance < customMaxVertical) {
                    double dx = event.getSound().m_7772_() - player.m_20185_();
                    double dy = event.getSound().m_7780_() - player.m_20186_();
                    double dz = event.getSound().m_7778_() - player.m_20189_();
                    double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    
                    if (distance < customMaxDistance) {
                        // Falloff is squared: at a distance of 40 out of 80 it is 0.5, so a 2.0
                        // sound shakes at 2.0 × 0.25 = 0.5.
                        float falloff = (float) (1.0D - (distance / customMaxDistance));
                        float finalIntensity = intensity * (falloff * falloff); 
                        addShake(finalIntensity, ticks, delay);
                    }
                }
            }
        }
    }

    private static class ShakeInstance {
        float intensity;
        int ticks;
        /**
         * Starting duration, kept so the fade in onCameraSetup can divide by it.
         */
        int maxTicks;
        int delay;

        ShakeInstance(float intensity, int ticks, int delay) {
            this.intensity = intensity;
            this.ticks = ticks;
            this.maxTicks = ticks;
            this.delay = delay;
        }
    }
}
