// Stand-in for net.minecraft.core.registries.Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public class Registries {
    /** registry key of creative tabs */
    public static ResourceKey<Registry<CreativeModeTab>> f_279569_;
}
