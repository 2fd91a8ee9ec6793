// Stand-in for Minecraft's ServerLevel: a dimension on the server, with its saved-data storage, entity lookup by
// UUID, particles sent to the client, and Forge's level tick events around its tick.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.HostLog;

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

    public Iterable<Entity> m_8583_() {
        return entities();
    }

    public Entity m_8791_(java.util.UUID id) {
        return getEntity(id);
    }

    /** Sends particles to the clients: recorded here, and shown by the client when it views this dimension. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        HostLog.record(String.format("particles %s x%d at %.1f %.1f %.1f", particle.getType(), Math.max(count, 1), x, y, z));
        return 1;
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    /** Restores the game time and adds the entities saved in this level's part of the saved world. */
    public void loadSaved(CompoundTag saved) {
        setGameTime(saved.m_128454_("time"));
        CompoundTag entities = saved.m_128469_("entities");
        for (String key : entities.getAllKeys()) {
            CompoundTag tag = entities.m_128469_(key);
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
            Entity entity = type == null ? null : type.m_20615_(this);
            if (entity != null) {
                entity.load(tag);
                m_7967_(entity);
            }
        }
    }

    /** Writes this level's data into its part of the saved world. */
    public void save() {
        dataStorage.save();
    }
}
