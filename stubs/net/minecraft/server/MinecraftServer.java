// Stand-in for Minecraft's server: the overworld, nether and end, ticked together, saved to and opened from one tag.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final CompoundTag saved;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    /** Opens the world saved in the tag (an empty tag for a new world). */
    public MinecraftServer(CompoundTag saved) {
        this.saved = saved;
        for (ResourceKey<Level> dimension : java.util.List.of(Level.OVERWORLD, Level.f_46429_, Level.f_46430_)) {
            String name = dimension.m_135782_().toString();
            if (!saved.m_128441_(name)) {
                saved.m_128365_(name, new CompoundTag());
            }
            levels.put(dimension, new ServerLevel(this, dimension, saved.m_128469_(name)));
        }
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public void tickServer() {
        levels.values().forEach(ServerLevel::tick);
    }

    /** Saves every level and returns the saved world, from which a new server can open it again. */
    public CompoundTag save() {
        levels.values().forEach(ServerLevel::save);
        return saved.copy();
    }
}
