// Stand-in for Minecraft's ItemEntity: a dropped item stack lying in the world (it falls and lands; nobody picks it up).
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        moveTo(x, y, z, 0, 0);
        this.item = stack;
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32060_() {
        // Nothing picks items up in the stand-in, so there is no delay to keep.
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!isNoGravity()) {
            m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        }
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(m_20096_() ? 0.5 : 0.98));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128359_("Item", ForgeRegistries.ITEMS.getKey(item.m_41720_()).toString());
        tag.m_128405_("Count", item.getCount());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        item = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("Item"))), tag.m_128451_("Count"));
    }

    @Override
    public String toString() {
        return super.toString() + "[" + item + "]";
    }
}
