// Stand-in for net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation.
package net.minecraft.world.entity.ai.navigation;

public class AmphibiousPathNavigation extends PathNavigation {
}
