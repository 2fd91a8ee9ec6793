// Stand-in for Forge's FMLEnvironment: the side this start runs as, set by the stand-in loader.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
