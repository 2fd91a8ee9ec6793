/*
 * Lets qualifying players charge and fire a long beam by holding the use key with empty hands. The
 * client arms a stance with a key and sends press and release changes. The server counts charge
 * ticks, plays staged sounds, damages entities and breaks blocks along the beam, and syncs a 0/1/2
 * state to the player and everyone tracking them. That synced DagonBeamState drives the client
 * side: a looping sound, particles at the end point, the arm pose, and a layered beam drawn after
 * entities. Both sides gate on the same isVip rule.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "benstitans")
public class DagonzillaPlayerBeamHandler {

    private static final String VIP_UUID = "123e4567-e89b-42d3-a456-556642440000";

    /**
     * Returns true when the profile name is exactly Dev or the UUID string equals VIP_UUID, and
     * false for null, so client code may pass a local player that isn't set yet. The same rule
     * runs on server and client, so both sides agree on who gets the ability.
     */
    public static boolean isVip(Player player) {
        if (player == null) return false;

        if (player.m_36316_().getName().equals("Dev")) return true;

        return player.m_20148_().toString().equals(VIP_UUID);
    }

    private static final String PROTOCOL_VERSION = "2";

    /**
     * Both the client and the server predicate accept only the exact string "2", so the channel
     * refuses a peer reporting any other protocol version.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("benstitans", "player_beam_channel"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    private static int packetId = 0;
    /**
     * Ids are handed out in call order, so C2S_ChargeState gets 0 and S2C_SyncBeam gets 1.
     * Reordering the registrations changes the ids, and both sides must register in the same
     * order.
     */
    private static int id() { return packetId++; }

    @Mod.EventBusSubscriber(modid = "benstitans", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class CommonModEvents {
        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            // Registration is queued onto the main thread from the setup event.
            event.enqueueWork(() -> {
                INSTANCE.registerMessage(id(), C2S_ChargeState.class, C2S_ChargeState::encode, C2S_ChargeState::decode, C2S_ChargeState::handle);
                INSTANCE.registerMessage(id(), S2C_SyncBeam.class, S2C_SyncBeam::encode, S2C_SyncBeam::decode, S2C_SyncBeam::handle);
            });
        }
    }

    /**
     * Sent by the client each time its held state changes; it carries one boolean.
     */
    public static class C2S_ChargeState {
        public final boolean isCharging;
        public C2S_ChargeState(boolean isCharging) { this.isCharging = isCharging; }
        public C2S_ChargeState(FriendlyByteBuf buffer) { this.isCharging = buffer.readBoolean(); }
        public void encode(FriendlyByteBuf buffer) { buffer.writeBoolean(isCharging); }
        public static C2S_ChargeState decode(FriendlyByteBuf buffer) { return new C2S_ChargeState(buffer); }
        public static void handle(C2S_ChargeState msg, Supplier<NetworkEvent.Context> ctx) {
            // The sender is read inside the queued work, and only a qualifying sender's flag is
            // written, so a packet from anyone else is ignored. onPlayerTick reads the flag on the
            // next server tick.
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (isVip(player)) {
                    player.getPersistentData().m_128379_("DagonBeamCharging", msg.isCharging);
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }

    /**
     * Sent by the server with the new beam state, one of the three values in the field comment, to
     * the player and everyone tracking them.
     */
    public static class S2C_SyncBeam {
        public final UUID playerUUID;
        public final int state; // 0 = off, 1 = charging, 2 = firing

        public S2C_SyncBeam(UUID playerUUID, int state) {
            this.playerUUID = playerUUID;
            this.state = state;
        }

        public S2C_SyncBeam(FriendlyByteBuf buffer) {
            this.playerUUID = buffer.m_130259_();
            this.state = buffer.readInt();
        }

        public void encode(FriendlyByteBuf buffer) {
            buffer.m_130077_(playerUUID);
            buffer.writeInt(state);
        }

        public static S2C_SyncBeam decode(FriendlyByteBuf buffer) { return new S2C_SyncBeam(buffer); }

        public static void handle(S2C_SyncBeam msg, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                // The player is looked up by UUID in the client level. If that player isn't loaded
                // there, the update is dropped and their stored state stays as it was until the
                // next sync.
                Player player = Minecraft.m_91087_().f_91073_.m_46003_(msg.playerUUID);
                if (player != null) {
                    player.getPersistentData().m_128405_("DagonBeamState", msg.state);
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the END phase, and only for the server-side player; clients only
        // mirror the state through S2C_SyncBeam.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;

        Player player = event.player;
        if (!isVip(player)) return;

        // Charging needs both the client's held flag and two empty hands, checked here on the
        // server. Picking up an item mid-charge therefore acts like a release and resets the
        // charge on this tick.
        boolean hasEmptyHands = player.m_21205_().m_41619_() && player.m_21206_().m_41619_();
        boolean isCharging = player.getPersistentData().m_128471_("DagonBeamCharging") && hasEmptyHands;
        // Both values read as 0 when their key is absent, as for a player who has never charged.
        int chargeTicks = player.getPersistentData().m_128451_("DagonBeamChargeTicks");
        int currentState = player.getPersistentData().m_128451_("DagonBeamState");

        if (isCharging) {
            chargeTicks++;
            player.getPersistentData().m_128405_("DagonBeamChargeTicks", chargeTicks);
            Level level = player.m_9236_();

            // On tick 1 of a charge the state moves to 1 and is synced once. The state check
            // avoids resending when the stored state is already 1.
            if (chargeTicks == 1 && currentState != 1) {
                player.getPersistentData().m_128405_("DagonBeamState", 1);
                INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), new S2C_SyncBeam(player.m_20148_(), 1));
            }

            // Sounds play at fixed charge ticks 2, 18, 32 and 45; at 20 ticks a second, tick 45 is
            // 2.25 seconds into the charge.
            if (chargeTicks == 2) level.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "dagonzilla_charge_normal")), SoundSource.PLAYERS, 5f, 1f);
            if (chargeTicks == 18) level.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "dagonzilla_charge_almost_complete")), SoundSource.PLAYERS, 5f, 1f);
            if (chargeTicks == 32) level.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "dagonzilla_charge_complete")), SoundSource.PLAYERS, 5f, 1f);
            if (chargeTicks == 45) level.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "dagonzilla_beam_start")), SoundSource.PLAYERS, 5f, 1f);

            // From tick 116, which is 5.8 seconds, the beam fires on every tick the charge is
            // held. The switch to state 2, its sync and the fire sound happen only on the first
            // such tick, because currentState is 2 afterwards. firePlayerBeam runs on every one of
            // these ticks.
            if (chargeTicks >= 116) {
                if (currentState != 2) {
                    player.getPersistentData().m_128405_("DagonBeamState", 2);
                    INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), new S2C_SyncBeam(player.m_20148_(), 2));
                    level.m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "dagonzilla_beam_fire")), SoundSource.PLAYERS, 5f, 1f);
                }
                firePlayerBeam(player);
            }

        } else if (chargeTicks > 0) {
            // The end sound plays only if the beam had reached firing; a release at tick 80, for
            // example, resets without it.
            if (chargeTicks >= 116) {
                player.m_9236_().m_5594_(null, player.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "titan_beam_end")), SoundSource.PLAYERS, 5f, 1f);
            }
            // Setting the count back to 0 makes this branch run once per charge, since later idle
            // ticks fail the chargeTicks > 0 test.
            player.getPersistentData().m_128405_("DagonBeamChargeTicks", 0);
            player.getPersistentData().m_128405_("DagonBeamState", 0);
            INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), new S2C_SyncBeam(player.m_20148_(), 0));
        }
    }

    // A player who leaves while holding the charge never sends its release, and the flag is kept
    // with the player; it is cleared so that the beam does not charge and fire on its own after a
    // rejoin, where the next tick ends the charge and syncs state 0.
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        event.getEntity().getPersistentData().m_128379_("DagonBeamCharging", false);
    }

    // Server side: damages entities along the beam and breaks blocks at its end
    private static void firePlayerBeam(Player player) {
        Level level = player.m_9236_();
        Vec3 look = player.m_20154_();
        // The origin is the eye position moved 0.25 down and 0.3 forward along the look vector.
        // The client particle and render code rebuild the same origin, so damage, particles and
        // visuals line up.
        Vec3 start = player.m_20299_(1.0F).m_82492_(0, 0.25, 0).m_82549_(look.m_82490_(0.3));
        Vec3 expectedEnd = start.m_82549_(look.m_82490_(128.0D));

        // The trace stops at the first block collider within 128 blocks and passes through fluids;
        // with no hit, actualEnd is the full 128-block point.
        ClipContext context = new ClipContext(start, expectedEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player);
        HitResult hit = level.m_45547_(context);
        Vec3 actualEnd = hit.m_82450_();

        // Damage is dealt on every third tick of the player's tick count. The sample point
        // advances before each box is built. For a 20-block beam, i takes the values 0, 6, 12 and
        // 18, giving four 8-block boxes centred 6, 12, 18 and 24 blocks out. Boxes are 8 wide but
        // only 6 apart, so an entity near a shared edge falls in two boxes and is handled twice in
        // one pass.
        if (player.f_19797_ % 3 == 0) {
            double dist = start.m_82554_(actualEnd);
            float stepSize = 6.0f;
            Vec3 samplePoint = start;
            Vec3 normDir = look.m_82541_();
            for (double i = 0; i < dist; i += stepSize) {
                samplePoint = samplePoint.m_82549_(normDir.m_82490_(stepSize));
                AABB aabb = new AABB(samplePoint.m_82492_(4, 4, 4), samplePoint.m_82520_(4, 4, 4));
                for (LivingEntity target : level.m_45976_(LivingEntity.class, aabb)) {
                    if (target != player) {
                        // Each handled target other than the player takes 17 damage from a source
                        // made from the player and gets m_20254_ with 5.
                        target.m_6469_(level.m_269111_().m_269333_(player), 17.0f);
                        target.m_20254_(5);
                    }
                }
            }
        }

        // Blocks break on every second tick, and only when the mob-griefing event allows it for
        // this player. The scan covers floored coordinates from end minus 2 to end plus 2, up to 5
        // per axis and 125 positions in all. The squared-distance test under 4 trims that cube to
        // a ball of radius 2. Only states that pass the three state checks and whose block gives
        // an m_7325_ value under 15 are broken, with false as the second argument.
        if (player.f_19797_ % 2 == 0 && ForgeEventFactory.getMobGriefingEvent(level, player)) {
            for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(actualEnd.f_82479_ - 2), Mth.m_14107_(actualEnd.f_82480_ - 2), Mth.m_14107_(actualEnd.f_82481_ - 2), Mth.m_14107_(actualEnd.f_82479_ + 2), Mth.m_14107_(actualEnd.f_82480_ + 2), Mth.m_14107_(actualEnd.f_82481_ + 2))) {
                BlockState state = level.m_8055_(pos);
                if (!state.m_60795_() && state.m_60819_().m_76178_() && state.m_60734_().m_7325_() < 15.0f && pos.m_203198_(actualEnd.f_82479_, actualEnd.f_82480_, actualEnd.f_82481_) < 4.0) {
                    level.m_46961_(pos, false);
                }
            }
        }
    }

    /**
     * Registers the J key on the mod bus under the mod's own key category.
     */
    @Mod.EventBusSubscriber(modid = "benstitans", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModBusEvents {
        public static final KeyMapping TOGGLE_BEAM_KEY = new KeyMapping(
                "key.benstitans.toggle_beam",
                GLFW.GLFW_KEY_J,
                "key.categories.benstitans"
        );

        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(TOGGLE_BEAM_KEY);
        }
    }

    @Mod.EventBusSubscriber(modid = "benstitans", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientForgeBusEvents {
        /**
         * These are client-only flags for the local player. isAbilityArmed is flipped by the key.
         * isCurrentlyHoldingRMB remembers the last value sent to the server, so only changes are
         * sent.
         */
        public static boolean isAbilityArmed = false;
        public static boolean isCurrentlyHoldingRMB = false;
        private static final ResourceLocation TEXTURE_BEAM_INNER = new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_inner.png");
        private static final ResourceLocation TEXTURE_BEAM_OUTER = new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_outer.png");

        private static final ResourceLocation[] TEXTURE_BEAM_ENDS = {
                new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_end_0.png"),
                new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_end_1.png"),
                new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_end_2.png")
        };

        /**
         * Created lazily on the first frame a firing beam is drawn; until then drawBeamVertices
         * skips the end cap.
         */
        private static DagonzillaBeamModel clientBeamModel;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;

            Minecraft mc = Minecraft.m_91087_();
            Player localPlayer = mc.f_91074_;

            if (isVip(localPlayer)) {
                // Each queued key press toggles once, so two presses within one tick cancel out.
                // Disarming while the charge is held sends a release first, because the armed
                // block below no longer runs to send one.
                while (ClientModBusEvents.TOGGLE_BEAM_KEY.m_90859_()) {
                    isAbilityArmed = !isAbilityArmed;
                    localPlayer.m_5661_(Component.m_237113_("§bAtomic Breath Stance: §f" + (isAbilityArmed ? "§aARMED" : "§cDISARMED")), true);
                    if (!isAbilityArmed && isCurrentlyHoldingRMB) {
                        isCurrentlyHoldingRMB = false;
                        INSTANCE.sendToServer(new C2S_ChargeState(false));
                    }
                }
                if (isAbilityArmed) {
                    boolean hasEmptyHands = localPlayer.m_21205_().m_41619_() && localPlayer.m_21206_().m_41619_();
                    // The use key counts only with both hands empty, matching the server's check.
                    // A packet goes out only when this value differs from the last one sent, so
                    // holding the key sends one true and letting go sends one false.
                    boolean isRMBDown = mc.f_91066_.f_92095_.m_90857_() && hasEmptyHands;
                    if (isRMBDown != isCurrentlyHoldingRMB) {
                        isCurrentlyHoldingRMB = isRMBDown;
                        INSTANCE.sendToServer(new C2S_ChargeState(isCurrentlyHoldingRMB));
                    }
                }
            }

            // Runs for every player in the client level and uses their synced DagonBeamState.
            if (mc.f_91073_ != null) {
                for (Player p : mc.f_91073_.m_6907_()) {
                    int state = p.getPersistentData().m_128451_("DagonBeamState");
                    boolean hasSound = p.getPersistentData().m_128471_("HasBeamSound");
                    // HasBeamSound keeps it to one loop sound per firing. It is set when the sound
                    // starts and cleared on any tick the state is not 2, so the next firing starts
                    // a new sound.
                    if (state == 2 && !hasSound) {
                        mc.m_91106_().m_120367_(new PlayerBeamLoopSound(p));
                        p.getPersistentData().m_128379_("HasBeamSound", true);
                    } else if (state != 2) {
                        p.getPersistentData().m_128379_("HasBeamSound", false);
                    }

                    if (state == 2) {
                        // The end point is traced again with the server's origin and 128-block
                        // range. Three particles then spawn there each tick, each moved on every
                        // axis by (r - 0.5) * 2 from a fresh random draw r.
                        Vec3 look = p.m_20252_(1F);
                        Vec3 start = p.m_20299_(1F).m_82492_(0, 0.25, 0).m_82549_(look.m_82490_(0.3));
                        HitResult hit = p.m_9236_().m_45547_(new ClipContext(start, start.m_82549_(look.m_82490_(128.0D)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p));
                        Vec3 actualEnd = hit.m_82450_();

                        for (int i = 0; i < 3; i++) {
                            double offsetX = (p.m_9236_().f_46441_.m_188501_() - 0.5D) * 2.0D;
                            double offsetY = (p.m_9236_().f_46441_.m_188501_() - 0.5D) * 2.0D;
                            double offsetZ = (p.m_9236_().f_46441_.m_188501_() - 0.5D) * 2.0D;
                            p.m_9236_().m_6485_(DagonzillaManualRegistry.DAGONZILLA_EXPLOSION, true, actualEnd.f_82479_ + offsetX, actualEnd.f_82480_ + offsetY, actualEnd.f_82481_ + offsetZ, 0, 0, 0);
                        }
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onRenderLevelStage(RenderLevelStageEvent event) {
            // Draws in the after-entities stage and returns early when there is no level.
            if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) return;
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null) return;

            float partialTick = event.getPartialTick();
            PoseStack poseStack = event.getPoseStack();
            Camera camera = event.getCamera();
            MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();

            for (Player p : mc.f_91073_.m_6907_()) {
                // Only qualifying players with synced state 2 are drawn.
                if (!isVip(p)) continue;

                if (p.getPersistentData().m_128451_("DagonBeamState") == 2) {
                    if (clientBeamModel == null) {
                        clientBeamModel = new DagonzillaBeamModel();
                    }

                    // Position, yaw and pitch are interpolated between the last and current tick
                    // with partialTick, so the beam follows the player between ticks. The origin
                    // and the 128-block trace are then rebuilt as on the server.
                    double px = Mth.m_14139_(partialTick, p.f_19854_, p.m_20185_());
                    double py = Mth.m_14139_(partialTick, p.f_19855_, p.m_20186_()) + p.m_20192_();
                    double pz = Mth.m_14139_(partialTick, p.f_19856_, p.m_20189_());

                    float yRot = Mth.m_14179_(partialTick, p.f_20886_, p.f_20885_);
                    float xRot = Mth.m_14179_(partialTick, p.f_19860_, p.m_146909_());

                    Vec3 startVec = new Vec3(px, py, pz);
                    Vec3 lookVec = Vec3.m_82498_(xRot, yRot);

                    startVec = startVec.m_82492_(0, 0.25, 0).m_82549_(lookVec.m_82490_(0.3));

                    Vec3 expectedEnd = startVec.m_82549_(lookVec.m_82490_(128.0));
                    HitResult hit = p.m_9236_().m_45547_(new ClipContext(startVec, expectedEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p));

                    float length = (float)startVec.m_82554_(hit.m_82450_());
                    float width = 0.85F;

                    // This outer push holds the beam's frame. It is translated relative to the
                    // camera and turned by -yaw and pitch so the beam's local Z axis, which the
                    // vertices run along, points where the player looks. It is then spun about
                    // that axis at 20 degrees per tick, one turn every 18 ticks. Each inner push
                    // below is matched by a pop, and the pop after the four passes restores the
                    // event's stack.
                    poseStack.m_85836_();
                    Vec3 cameraPos = camera.m_90583_();
                    poseStack.m_85837_(startVec.f_82479_ - cameraPos.f_82479_, startVec.f_82480_ - cameraPos.f_82480_, startVec.f_82481_ - cameraPos.f_82481_);

                    poseStack.m_252781_(Axis.f_252436_.m_252977_(-yRot));
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(xRot));
                    poseStack.m_252781_(Axis.f_252403_.m_252977_((p.f_19797_ + partialTick) * 20.0F));

                    // The end texture changes every 2 ticks and cycles through the three images:
                    // tick count 7 gives 3 % 3 = 0, and tick count 10 gives 5 % 3 = 2.
                    int frame = (p.f_19797_ / 2) % 3;
                    ResourceLocation currentEndTexture = TEXTURE_BEAM_ENDS[frame];

                    // There are four passes: a solid emissive core with the end cap, the same core
                    // scaled 1.15 across with m_110488_, an additive outer shell at alpha 0.5, and
                    // a wider 1.3 shell at alpha 0.25. Each scale leaves Z at 1, so the length
                    // stays fixed.
                    drawBeamVertices(p, poseStack, bufferSource, partialTick, width, length, true, 1.0f,
                            DagonzillaRenderer.BeamRenderTypes.getSolidEmissive(TEXTURE_BEAM_INNER),
                            DagonzillaRenderer.BeamRenderTypes.getSolidEmissive(currentEndTexture));

                    poseStack.m_85836_();
                    poseStack.m_85841_(1.15f, 1.15f, 1.0f);
                    drawBeamVertices(p, poseStack, bufferSource, partialTick, width, length, true, 1.0f,
                            RenderType.m_110488_(TEXTURE_BEAM_INNER), null);
                    poseStack.m_85849_();

                    drawBeamVertices(p, poseStack, bufferSource, partialTick, width, length, false, 0.5f,
                            DagonzillaRenderer.BeamRenderTypes.getAlphaAdditive(TEXTURE_BEAM_OUTER), null);

                    poseStack.m_85836_();
                    poseStack.m_85841_(1.3f, 1.3f, 1.0f);
                    drawBeamVertices(p, poseStack, bufferSource, partialTick, width, length, false, 0.25f,
                            DagonzillaRenderer.BeamRenderTypes.getAlphaAdditive(TEXTURE_BEAM_OUTER), null);
                    poseStack.m_85849_();

                    poseStack.m_85849_();
                }
            }
            // The buffered layers of all players are flushed once here, after the loop.
            bufferSource.m_109911_();
        }

        private static void drawBeamVertices(Player player, PoseStack poseStack, MultiBufferSource bufferSource, float partialTicks, float width, float length, boolean inner, float alphaMult, RenderType renderType, RenderType endCapRenderType) {
            // Builds a tube of quads from z = 0 to z = length, with 4 sides for inner passes and 8
            // for outer ones. The loop runs vertices + 1 times. On j = 0 the previous point is
            // (-width, 0) and the new point lies at angle π, which is the same spot, so the first
            // quad has no width and the remaining quads trace the ring.
            int vertices = inner ? 4 : 8;
            VertexConsumer vertexconsumer = bufferSource.m_6299_(renderType);
            // pulse swings between 0.90 and 1.00 and tints the RGB of every vertex.
            float pulse = (float)(Math.sin((player.f_19797_ + partialTicks) * 0.5) * 0.05 + 0.95);
            float speed = inner ? 0.5f : 1.0f;
            float startA = alphaMult;
            // Inner passes keep their alpha along the whole length; outer passes fade from
            // alphaMult to 0 at the far end.
            float endA = inner ? alphaMult : 0.0f;

            // Outer shells are 0.25 wider, so 0.85 becomes 1.10; only the local copy changes.
            if (!inner) width += 0.25f;

            // v scrolls with time, with inner passes at half the outer speed. v1 stretches the
            // texture over the length: on a 20-block beam an inner pass spans 10 units of V and an
            // outer pass spans 3.
            float v = (player.f_19797_ + partialTicks) * -0.25F * speed;
            float v1 = v + length * (inner ? 0.5f : 0.15f);

            float x0 = -width, y0 = 0f, u0 = 0f;
            Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
            Matrix3f matrix3f = poseStack.m_85850_().m_252943_();

            for (int j = 0; j <= vertices; ++j) {
                float x1 = Mth.m_14089_((float)Math.PI + j * (float)Math.PI * 2f / vertices) * width;
                float y1 = Mth.m_14031_((float)Math.PI + j * (float)Math.PI * 2f / vertices) * width;
                float u1 = j + 1.0f;

                // Near-end vertices are pulled in to 0.55 of the radius, so the tube flares from
                // the origin to full width at the far end. u steps by 1 per side.
                vertexconsumer.m_252986_(matrix4f, x0 * 0.55f, y0 * 0.55f, 0.0f).m_85950_(pulse, pulse, pulse, startA).m_7421_(u0, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0.0f, 1.0f, 0.0f).m_5752_();
                vertexconsumer.m_252986_(matrix4f, x0, y0, length).m_85950_(pulse, pulse, pulse, endA).m_7421_(u0, v1).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0.0f, 1.0f, 0.0f).m_5752_();
                vertexconsumer.m_252986_(matrix4f, x1, y1, length).m_85950_(pulse, pulse, pulse, endA).m_7421_(u1, v1).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0.0f, 1.0f, 0.0f).m_5752_();
                vertexconsumer.m_252986_(matrix4f, x1 * 0.55f, y1 * 0.55f, 0.0f).m_85950_(pulse, pulse, pulse, startA).m_7421_(u1, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0.0f, 1.0f, 0.0f).m_5752_();

                x0 = x1; y0 = y1; u0 = u1;
            }

            // The cap is drawn only for a pass given an end-cap type, and only once the model
            // exists. It sits 1.5 blocks short of the beam's end, is turned 45 degrees about Z and
            // 90 about X, and is scaled by width, which is 0.85 for the inner pass.
            if (endCapRenderType != null && clientBeamModel != null) {
                VertexConsumer endVertexConsumer = bufferSource.m_6299_(endCapRenderType);
                poseStack.m_85836_();
                poseStack.m_252880_(0, 0, length - 1.5f);
                poseStack.m_252781_(Axis.f_252403_.m_252977_(45.0f));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0f));
                poseStack.m_85841_(width, width, width);
                clientBeamModel.m_7695_(poseStack, endVertexConsumer, 15728880, OverlayTexture.f_118083_, pulse, pulse, pulse, alphaMult);
                poseStack.m_85849_();
            }
        }

        // Cancels right-clicks while the stance is armed and both hands are empty
        @SubscribeEvent
        public static void onRightClick(PlayerInteractEvent event) {
            // The decision reads the client-side armed flag, so it takes effect only where that
            // flag is set. The isCancelable check keeps setCanceled off event types that cannot be
            // canceled.
            Player player = event.getEntity();
            if (!isVip(player)) return;

            if (isAbilityArmed && player.m_21205_().m_41619_() && player.m_21206_().m_41619_()) {
                if (event instanceof PlayerInteractEvent.RightClickItem || event instanceof PlayerInteractEvent.RightClickBlock || event instanceof PlayerInteractEvent.RightClickEmpty) {
                    if (event.isCancelable()) {
                        event.setCanceled(true);
                    }
                }
            }
        }


        @SubscribeEvent
        public static void onPlayerRender(RenderPlayerEvent.Pre event) {
            Player player = event.getEntity();
            if (!isVip(player)) return;

            int state = player.getPersistentData().m_128451_("DagonBeamState");
            if (state == 1 || state == 2) {
                // Both arms use the bow-and-arrow pose while charging or firing
                event.getRenderer().m_7200_().f_102816_ = HumanoidModel.ArmPose.BOW_AND_ARROW;
                event.getRenderer().m_7200_().f_102815_ = HumanoidModel.ArmPose.BOW_AND_ARROW;
            }
        }

    }

    /**
     * Loops the beam sound at the firing player's position.
     */
    @OnlyIn(Dist.CLIENT)
    public static class PlayerBeamLoopSound extends AbstractTickableSoundInstance {
        private final Player player;

        public PlayerBeamLoopSound(Player player) {
            // Built by the client tick when a player enters state 2. It is set to loop with no
            // delay at volume 5 and starts at the player's position.
            super(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "dagonzilla_beam_loop")), SoundSource.PLAYERS, SoundInstance.m_235150_());
            this.player = player;
            this.f_119578_ = true;
            this.f_119579_ = 0;
            this.f_119573_ = 5.0F;
            this.f_119575_ = player.m_20185_();
            this.f_119576_ = player.m_20188_();
            this.f_119577_ = player.m_20189_();
        }

        @Override
        public boolean m_7784_() { return true; }

        @Override
        public void m_7788_() {
            if (!this.player.m_6084_() || this.player.getPersistentData().m_128451_("DagonBeamState") != 2) {
                this.m_119609_();
            } else {
                this.f_119575_ = this.player.m_20185_();
                this.f_119576_ = this.player.m_20188_();
                this.f_119577_ = this.player.m_20189_();
            }
        }
    }
}
