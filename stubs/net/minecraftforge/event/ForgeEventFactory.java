// Stand-in for Forge's ForgeEventFactory: may this entity grief (break blocks) here - the level's mob-griefing rule.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        return level.mobGriefing;
    }
}
