// Stand-in for net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl.
package net.minecraft.world.entity.ai.control;

public class SmoothSwimmingLookControl extends LookControl {
}
