// Stand-in for Forge's SimpleChannel: delivers messages in-process (encode, decode, then the handler) between the one server and the one client.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.HostLog;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /**
     * Set by the host: the server-side player of the local client, or null while no client is connected. It is the
     * sender of sendToServer, and server messages reach the client only while it is set.
     */
    public static Supplier<ServerPlayer> localPlayer = () -> null;

    private final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Registration<?>> byId = new HashMap<>();
    private final Map<Class<?>, Registration<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    /** Registering a type again (the mod loaded again in the same run) replaces its earlier id. */
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Registration<?> taken = byId.get(id);
        if (taken != null && taken.type() != type) throw new IllegalArgumentException("Message id " + id + " of channel " + name + " is taken by " + taken.type().getName());
        Registration<?> previous = byType.remove(type);
        if (previous != null) byId.remove(previous.id());
        Registration<M> registration = new Registration<>(id, type, encoder, decoder, handler);
        byId.put(id, registration);
        byType.put(type, registration);
    }

    /** The id a message type is registered under, or null. */
    public Integer messageId(Class<?> type) {
        Registration<?> registration = byType.get(type);
        return registration == null ? null : registration.id();
    }

    /** From the local client to the server; the handler sees the local player as the sender. */
    public <M> void sendToServer(M message) {
        if (!serverAcceptedVersions.test(version.get())) {
            HostLog.record("channel " + name + ": the server refuses version " + version.get());
            return;
        }
        deliver(message, new NetworkEvent.Context(localPlayer.get()));
    }

    /** From the server to the clients of the target: the local client gets it when it is connected and in the target entity's level. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer client = localPlayer.get();
        if (client == null || !(target.getTarget() instanceof Entity entity)) return;
        if (entity != client && entity.m_9236_() != client.m_9236_()) return;
        if (!clientAcceptedVersions.test(version.get())) {
            HostLog.record("channel " + name + ": the client refuses version " + version.get());
            return;
        }
        deliver(message, new NetworkEvent.Context(null));
    }

    private <M> void deliver(M message, NetworkEvent.Context context) {
        Registration<?> sent = byType.get(message.getClass());
        if (sent == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeInt(sent.id());
        sent.encode(message, buffer);
        Registration<?> received = byId.get(buffer.readInt());
        received.receive(buffer, context);
    }

    private record Registration<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void encode(Object message, FriendlyByteBuf buffer) {
            encoder.accept(type.cast(message), buffer);
        }

        void receive(FriendlyByteBuf buffer, NetworkEvent.Context context) {
            M message = decoder.apply(buffer);
            if (buffer.readableBytes() != 0) throw new IllegalStateException("Decoding " + type.getName() + " left " + buffer.readableBytes() + " bytes unread");
            handler.accept(message, () -> context);
        }
    }
}
