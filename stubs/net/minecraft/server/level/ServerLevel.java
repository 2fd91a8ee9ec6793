// Stand-in for Minecraft's ServerLevel: a dimension on the server, with its saved-data storage, entity lookup by
// UUID, its entities, sounds and particles sent to the client viewing it, and Forge's level tick events around its tick.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.HostLog;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final Map<Entity, Entity> clientCopies = new HashMap<>();
    private ClientLevel trackedView;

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

    /**
     * Sends particles to the client viewing this dimension, which adds them near its player. Count 0: one particle
     * moving with (dx, dy, dz) x speed. Count n: n particles spread around the point by a gaussian of (dx, dy, dz),
     * each with a gaussian velocity times speed. Returns how many players it reached (0 or 1).
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (count > 0) {
            HostLog.record(String.format("particles %s x%d at %.1f %.1f %.1f", particle.getType(), count, x, y, z));
        }
        ClientLevel view = clientView();
        if (view == null) {
            return 0;
        }
        if (count == 0) {
            view.m_6485_(particle, false, x, y, z, dx * speed, dy * speed, dz * speed);
        }
        for (int i = 0; i < count; i++) {
            view.m_6485_(particle, false, x + f_46441_.nextGaussian() * dx, y + f_46441_.nextGaussian() * dy, z + f_46441_.nextGaussian() * dz,
                    f_46441_.nextGaussian() * speed, f_46441_.nextGaussian() * speed, f_46441_.nextGaussian() * speed);
        }
        return 1;
    }

    /** Recorded, then played on the client when its player (unless it is the one excepted) is within 16 x volume (at least 16). */
    @Override
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        super.m_6263_(except, x, y, z, sound, source, volume, pitch);
        LocalPlayer listener = clientView() == null ? null : Minecraft.m_91087_().f_91074_;
        if (sound == null || listener == null || except != null && except.m_20148_().equals(listener.m_20148_())) {
            return;
        }
        double range = 16.0 * Math.max(1.0F, volume);
        if (listener.m_20275_(x, y, z) < range * range) {
            Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound, source, volume, x, y, z));
        }
    }

    /** The client's level when this start has a client and it views this dimension, else null (always on a dedicated server). */
    private ClientLevel clientView() {
        if (FMLEnvironment.dist != Dist.CLIENT) {
            return null;
        }
        ClientLevel view = Minecraft.m_91087_().f_91073_;
        return view != null && view.m_46472_() == m_46472_() ? view : null;
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
        sendEntities();
    }

    @Override
    public boolean m_7967_(Entity entity) {
        boolean added = super.m_7967_(entity);
        if (added && clientView() != trackedView) {
            sendEntities();
        } else if (added && trackedView != null) {
            sendEntity(entity, trackedView);
        }
        return added;
    }

    /** The client copy of one of this level's entities, or null when it has none. */
    public Entity clientCopy(Entity entity) {
        return clientCopies.get(entity);
    }

    /**
     * As the game's entity tracker does: the client viewing this dimension gets a copy of each entity here (its
     * parts are not sent: a copy has its own); copies follow their entity and go when it goes. The server's own
     * player is the client's local player.
     */
    private void sendEntities() {
        ClientLevel view = clientView();
        if (view != trackedView) {
            clientCopies.clear();
            trackedView = view;
        }
        if (view == null) {
            return;
        }
        clientCopies.entrySet().removeIf(copy -> {
            if (copy.getKey().m_213877_()) {
                copy.getValue().m_142687_(copy.getKey().getRemovalReason());
            }
            return copy.getKey().m_213877_();
        });
        for (Entity entity : entities()) {
            sendEntity(entity, view);
        }
    }

    /**
     * A new entity gets its copy, made by its own type with its id, UUID, position, rotation and active effects;
     * a known one's copy takes its position, rotation and changed synced data.
     */
    private void sendEntity(Entity entity, ClientLevel view) {
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        Entity copy = clientCopies.get(entity);
        if (entity.m_213877_() || local != null && local.m_20148_().equals(entity.m_20148_())) {
            return;
        }
        if (copy == null) {
            copy = entity.m_6095_().m_20615_(view);
            if (copy == null) {
                return;
            }
            copy.setId(entity.m_19879_());
            copy.setUUID(entity.m_20148_());
            copy.moveTo(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
            if (entity instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
                for (MobEffectInstance effect : living.getActiveEffects()) {
                    livingCopy.m_7292_(new MobEffectInstance(effect.m_19544_(), effect.m_19557_(), effect.m_19564_(), effect.m_19571_(), effect.m_19572_(), effect.m_19575_()));
                }
            }
            clientCopies.put(entity, copy);
            view.m_7967_(copy);
        }
        copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        copy.m_146922_(entity.m_146908_());
        copy.m_146926_(entity.m_146909_());
        if (entity instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
            livingCopy.f_20883_ = living.f_20883_;
            livingCopy.f_20885_ = living.f_20885_;
        }
        entity.m_20088_().syncTo(copy.m_20088_());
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
