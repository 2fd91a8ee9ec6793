// Stand-in for net.minecraftforge.common.ForgeSpawnEggItem.
package net.minecraftforge.common;

import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
}
