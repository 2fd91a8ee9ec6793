// Stand-in for net.minecraft.client.Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    /** client singleton */
    public static Minecraft m_91087_() { return null; }

    /** client sound manager */
    public SoundManager m_91106_() { return null; }

    /** client world, null when not in game */
    public ClientLevel f_91073_;

    /** true on macOS; passed to RenderSystem.clear */
    public static boolean f_91002_;

    /** game options (key bindings) */
    public Options f_91066_;

    /** local player, may be null */
    public LocalPlayer f_91074_;

    /** render buffer holder */
    public RenderBuffers m_91269_() { return null; }
}
