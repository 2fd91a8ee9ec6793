package net.mcreator.benstitans;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.HostLog;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;

/** A started game for the tests: the mod loaded as Forge does, a new world and one ordinary player at 0.5 64 0.5. */
final class TestWorld {
    final MinecraftServer server;
    final ServerPlayer player;
    final ServerLevel level;
    private final Dist dist;

    private TestWorld(Dist dist, boolean otherMod) {
        this.dist = dist;
        HostLog.clear();
        ModLoader.load(dist, otherMod);
        server = new MinecraftServer(new CompoundTag());
        player = server.addPlayer(new GameProfile(UUID.randomUUID(), "Player"), 0.5, 64, 0.5);
        level = player.serverLevel();
        SimpleChannel.localPlayer = dist == Dist.CLIENT ? () -> player : () -> null;
        if (dist == Dist.CLIENT) {
            ClientLevel view = new ClientLevel(Level.OVERWORLD);
            Minecraft.m_91087_().f_91073_ = view;
            Minecraft.m_91087_().f_91074_ = new LocalPlayer(view, player.m_36316_());
            Minecraft.m_91087_().f_91074_.moveTo(0.5, 64, 0.5, 0, 0);
            view.m_7967_(Minecraft.m_91087_().f_91074_);
        }
    }

    /** A dedicated-server start. */
    static TestWorld server() {
        return new TestWorld(Dist.DEDICATED_SERVER, false);
    }

    /** A dedicated-server start with the other mod (its Tremorzilla and irradiated effect) present. */
    static TestWorld serverWithOtherMod() {
        return new TestWorld(Dist.DEDICATED_SERVER, true);
    }

    /** A client start (with its integrated server), the client viewing the overworld. */
    static TestWorld client() {
        return new TestWorld(Dist.CLIENT, false);
    }

    /** A new entity of the type placed in the overworld. */
    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.moveTo(x, y, z, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    /** Whether the host log has a line containing the text. */
    static boolean logged(String text) {
        return HostLog.lines().stream().anyMatch(line -> line.contains(text));
    }

    /** As another mod's handler may, cancels every knockback of the entity. */
    static void cancelKnockBackOf(Entity entity) {
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent
            public void onKnockBack(LivingKnockBackEvent event) {
                event.setCanceled(event.getEntity() == entity);
            }
        });
    }

    /** Advances the server (and the client, on a client start) by n ticks. */
    void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tickServer();
            if (dist == Dist.CLIENT) {
                Minecraft.m_91087_().tick();
            }
        }
    }
}
