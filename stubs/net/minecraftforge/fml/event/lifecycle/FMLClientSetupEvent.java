// Stand-in for Forge's FMLClientSetupEvent: posted on the mod bus on a client start.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
