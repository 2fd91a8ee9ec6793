// Stand-in for Minecraft's BlockEntity: extra data kept with a block (the level keeps it by the block's position).
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
