// Stand-in for Minecraft's Items: only air, the item of an empty stack (and of an unknown item id).
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
}
