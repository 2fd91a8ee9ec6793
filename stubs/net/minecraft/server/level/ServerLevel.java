// Stand-in for Minecraft's ServerLevel: a dimension on the server, with its saved-data storage.
package net.minecraft.server.level;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    /** saved: this dimension's part of the saved world. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, CompoundTag saved) {
        super(dimension, false);
        this.server = server;
        if (!saved.m_128441_("data")) {
            saved.m_128365_("data", new CompoundTag());
        }
        this.dataStorage = new DimensionDataStorage(saved.m_128469_("data"));
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    /** Writes this level's data into its part of the saved world. */
    public void save() {
        dataStorage.save();
    }
}
