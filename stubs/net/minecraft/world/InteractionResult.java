// Stand-in for net.minecraft.world.InteractionResult.
package net.minecraft.world;

public enum InteractionResult {
    ;
}
