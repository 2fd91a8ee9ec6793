package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.mcreator.benstitans.DagonzillaPlayerBeamHandler.C2S_ChargeState;
import net.mcreator.benstitans.DagonzillaPlayerBeamHandler.ClientForgeBusEvents;
import net.mcreator.benstitans.DagonzillaPlayerBeamHandler.PlayerBeamLoopSound;
import net.mcreator.benstitans.DagonzillaPlayerBeamHandler.S2C_SyncBeam;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.HostLog;
import net.minecraftforge.network.PacketDistributor;

/** Issue 11: the player beam's channel and key, the VIP gate an ordinary player does not pass, and what every client shows. */
class PlayerBeamTest {
    private static void sync(Player about, int state) {
        DagonzillaPlayerBeamHandler.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> about), new S2C_SyncBeam(about.m_20148_(), state));
    }

    @Test
    void commonSetupRegistersBothMessagesInOrderAndTheChannelCarriesThemToTheClient() {
        TestWorld world = TestWorld.client();
        Integer charge = DagonzillaPlayerBeamHandler.INSTANCE.messageId(C2S_ChargeState.class);
        assertNotNull(charge);
        // Ids 0 and 1 in a fresh game; the mod's counter is static, so later starts in this JVM go on from there.
        assertEquals(charge + 1, DagonzillaPlayerBeamHandler.INSTANCE.messageId(S2C_SyncBeam.class));
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        sync(world.player, 1);
        assertEquals(1, client.getPersistentData().m_128451_("DagonBeamState")); // encoded, decoded, handled on the client
        DagonzillaPlayerBeamHandler.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> world.player), new S2C_SyncBeam(UUID.randomUUID(), 2));
        assertEquals(1, client.getPersistentData().m_128451_("DagonBeamState")); // a player the client does not see is skipped
    }

    @Test
    void anOrdinaryPlayerNeitherChargesNorFiresAndANullSenderIsRefused() {
        TestWorld world = TestWorld.client();
        CompoundTag data = world.player.getPersistentData();
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        DagonzillaPlayerBeamHandler.INSTANCE.sendToServer(new C2S_ChargeState(true));
        assertFalse(data.m_128441_("DagonBeamCharging"));
        data.m_128379_("DagonBeamCharging", true); // even with the flag set, the server tick passes the player by
        DagonzillaPlayerBeamHandler.ClientModBusEvents.TOGGLE_BEAM_KEY.press();
        Minecraft.m_91087_().f_91066_.f_92095_.press();
        world.tick(130);
        assertEquals(0, data.m_128451_("DagonBeamChargeTicks"));
        assertEquals(0, data.m_128451_("DagonBeamState"));
        assertFalse(client.getPersistentData().m_128441_("DagonBeamState")); // never synced
        assertFalse(ClientForgeBusEvents.isAbilityArmed);
        assertEquals(List.of(), client.messages());
        assertTrue(HostLog.lines().stream().noneMatch(line -> line.contains("dagonzilla_charge") || line.contains("beam_fire")), "no charge or fire sounds");

        TestWorld.server(); // no client connected: the message arrives with no sender
        DagonzillaPlayerBeamHandler.INSTANCE.sendToServer(new C2S_ChargeState(true));
    }

    @Test
    void aSyncedFiringStateGivesEveryClientPlayerOneLoopSoundAndEndPointParticles() {
        TestWorld world = TestWorld.client();
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        client.m_146926_(90); // looking straight down: the beam ends on the ground under the player
        sync(world.player, 2);
        world.tick(3);
        List<SoundInstance> loops = Minecraft.m_91087_().m_91106_().played().stream().filter(PlayerBeamLoopSound.class::isInstance).toList();
        assertEquals(1, loops.size());
        assertTrue(Minecraft.m_91087_().m_91106_().isActive(loops.get(0)));
        List<Particle> puffs = Minecraft.m_91087_().getParticleEngine().particles(DagonzillaManualRegistry.DAGONZILLA_EXPLOSION);
        assertEquals(9, puffs.size());
        for (Particle puff : puffs) {
            assertTrue(Math.abs(puff.getX() - 0.5) <= 1 && Math.abs(puff.getY() - 64) <= 1 && Math.abs(puff.getZ() - 0.5) <= 1);
        }
        sync(world.player, 0);
        world.tick(1);
        assertFalse(Minecraft.m_91087_().m_91106_().isActive(loops.get(0)));
        assertEquals(9, Minecraft.m_91087_().getParticleEngine().particles(DagonzillaManualRegistry.DAGONZILLA_EXPLOSION).size()); // no new ones
        sync(world.player, 2);
        world.tick(1);
        assertEquals(2, Minecraft.m_91087_().m_91106_().played().stream().filter(PlayerBeamLoopSound.class::isInstance).count()); // a fresh loop
    }
}
