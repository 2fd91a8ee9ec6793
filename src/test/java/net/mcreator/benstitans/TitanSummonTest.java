/*
 * Drives the Dagonzilla summoning ritual on a server TestWorld: the call disc used on a jukebox
 * creates a TitanSummonerEntity that, on a fixed tick schedule, fires a beam, carves a shaft,
 * consumes the disc into fragments and raises a titan bound to the player. The tests cover
 * placement in the overworld, nether and end, cancelling by ejecting the disc, the one-titan lock
 * kept in DagonzillaGlobalData across saves, how the summoned titan treats its owner and pets, and
 * its retreat. The helpers find entities by scanning the whole level.
 */
package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraftforge.fml.HostLog;

class TitanSummonTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own freshly
     * loaded world and a free lock.
     */
    private final TestWorld world = TestWorld.server();

    /** A jukebox set at the place and the disc used on it by the player: the newest summoner in its level, if any. */
    private static TitanSummonerEntity ritual(ServerPlayer player, BlockPos jukebox) {
        player.serverLevel().m_46597_(jukebox, Blocks.f_50131_.m_49966_());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(DagonzillaEvolvedRegistry.TITANS_CALL_DISC));
        player.useItemOn(jukebox, Direction.UP);
        List<TitanSummonerEntity> summoners = all(player.serverLevel(), TitanSummonerEntity.class);
        // Returns the last summoner in the level's entity list, or null when the level has none at
        // all.
        return summoners.isEmpty() ? null : summoners.get(summoners.size() - 1);
    }

    private static <T> List<T> all(ServerLevel level, Class<T> type) {
        // Scans every entity in the level regardless of distance; toList gives an unmodifiable
        // snapshot.
        return level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private static long fragments(ServerLevel level) {
        // Counts dropped item entities holding the orca fragment, so one entity holding a stack of
        // several still counts once.
        return all(level, ItemEntity.class).stream().filter(i -> i.m_32055_().m_41720_() == DagonzillaEvolvedRegistry.DISC_FRAGMENT_ORCA).count();
    }

    private static boolean hasRecord(ServerLevel level, BlockPos jukebox) {
        return level.m_8055_(jukebox).m_61143_(JukeboxBlock.f_54254_);
    }

    private static ServerPlayer playerIn(MinecraftServer server, ResourceKey<Level> dimension) {
        // A second player put straight into the given dimension at 0.5 70 0.5, so rituals can run
        // outside the overworld while the TestWorld player stays put.
        ServerPlayer player = new ServerPlayer(server.getLevel(dimension), new GameProfile(UUID.randomUUID(), "Other"));
        player.moveTo(0.5, 70, 0.5, 0, 0);
        server.getLevel(dimension).m_7967_(player);
        return player;
    }

    /** The ritual is refused: the message, the disc still in the hand and the jukebox empty. */
    private static void assertRefused(ServerPlayer player, BlockPos jukebox) {
        // Clearing first means the refusal message must come from this ritual, not an earlier one.
        HostLog.clear();
        // Counted before and after, because a refused use must add no summoner even when one
        // already exists.
        int summoners = all(player.serverLevel(), TitanSummonerEntity.class).size();
        ritual(player, jukebox);
        assertEquals(summoners, all(player.serverLevel(), TitanSummonerEntity.class).size(), "no new summoner");
        assertTrue(TestWorld.logged("Dagonzilla has already been deployed elsewhere."));
        assertFalse(hasRecord(player.serverLevel(), jukebox));
        // The stack from m_21205_ still holds the single disc that ritual put in the hand, so
        // nothing was taken.
        assertEquals(1, player.m_21205_().getCount());
    }

    @Test
    void theDiscInAJukeboxRaisesABoundOfficialTitanFromACarvedShaft() {
        BlockPos jukebox = new BlockPos(3, 64, 3);
        TitanSummonerEntity summoner = ritual(world.player, jukebox);
        assertTrue(hasRecord(world.level, jukebox));
        // The summoner lands within 24 blocks of the jukebox centre 3.5, 3.5 on each horizontal
        // axis.
        assertTrue(Math.abs(summoner.m_20185_() - 3.5) <= 24 && Math.abs(summoner.m_20189_() - 3.5) <= 24);
        // On the ground, which in the jukebox's own column is the jukebox.
        assertEquals(summoner.m_20183_().m_7495_().equals(jukebox) ? 65.0 : 64.0, summoner.m_20186_(), "on the ground");
        // Its place is random; held 12 east of the jukebox, so that its shaft and the titan rising in it spare the jukebox.
        summoner.m_6034_(jukebox.m_123341_() + 12.5, 64, jukebox.m_123343_() + 0.5);
        // The rim block is 4 east of the summoner's block at height 80, and its neighbour one step
        // along z is about 4.12 away, so the shaft must clear the first and leave the second.
        BlockPos rim = new BlockPos((int) Math.floor(summoner.m_20185_()) + 4, 80, (int) Math.floor(summoner.m_20189_()));
        world.level.m_46597_(rim, Blocks.STONE.m_49966_());
        world.level.m_46597_(rim.m_7918_(0, 0, 1), Blocks.STONE.m_49966_());
        // No beam sound after 199 ticks but one after the 200th pins the firing to tick 200.
        world.tick(199);
        assertFalse(TestWorld.logged("sound benstitans:dagonzilla_beam_fire"));
        world.tick(1);
        assertTrue(TestWorld.logged("sound benstitans:dagonzilla_beam_fire"));
        world.tick(31);
        assertTrue(world.level.m_8055_(rim).m_60795_(), "the shaft reaches radius 4");
        assertFalse(world.level.m_8055_(rim.m_7918_(0, 0, 1)).m_60795_(), "and no further");
        // At 200 + 31 + 85 = 316 ticks the jukebox is empty and between 2 and 5 fragments lie in
        // the level.
        world.tick(85);
        assertFalse(hasRecord(world.level, jukebox), "the disc is consumed at 316");
        assertTrue(fragments(world.level) >= 2 && fragments(world.level) <= 5);
        DagonzillaEntity titan = all(world.level, DagonzillaEntity.class).get(0);
        assertEquals(world.player.m_20148_(), titan.summonerUUID);
        assertTrue(titan.getPersistentData().m_128471_("IsOfficialTitan"));
        // The titan starts at 52, 12 below the ground at 64, and rises from there.
        assertEquals(52.0, titan.m_20186_(), 1.0E-6);
        // At 521 ticks in all the summoner has been removed and the titan stands at 64 within 0.5.
        world.tick(205);
        assertTrue(summoner.m_213877_());
        assertEquals(64.0, titan.m_20186_(), 0.5, "risen to the ground");
    }

    @Test
    void theNetherHangsItUnderTheCeilingTheEndPlacesItAt100And0AndTheUnlockGivesTheEvolvedForm() {
        ServerLevel nether = world.server.getLevel(Level.f_46429_);
        // A 51 by 51 stone layer at y 60 around the origin gives the nether a ceiling; with the
        // jukebox at 0 32 0 the summoner hangs inverted just below it at 59.
        for (BlockPos pos : BlockPos.m_121976_(-25, 60, -25, 25, 60, 25)) {
            nether.m_46597_(pos, Blocks.STONE.m_49966_());
        }
        TitanSummonerEntity hanging = ritual(playerIn(world.server, Level.f_46429_), new BlockPos(0, 32, 0));
        assertTrue(hanging.isInverted());
        assertEquals(59.0, hanging.m_20186_(), "under a cave ceiling at 60");

        ServerLevel end = world.server.getLevel(Level.f_46430_);
        // EvolvedUnlocked is set in the end's global data before the ritual, so this one raises
        // the evolved form.
        DagonzillaGlobalData.get(end).savedTitanData.m_128379_("EvolvedUnlocked", true);
        ServerPlayer player = playerIn(world.server, Level.f_46430_);
        TitanSummonerEntity summoner = ritual(player, new BlockPos(0, 50, 0));
        // In the end the summoner is placed at 100.5, 50, 0.5 instead of near the jukebox at 0 50
        // 0.
        assertEquals(100.5, summoner.m_20185_());
        assertEquals(50.0, summoner.m_20186_());
        assertEquals(0.5, summoner.m_20189_());
        // 316 ticks is when the overworld ritual consumed its disc; the nether ritual, ticked by
        // the same server, has its titan at 55 by then.
        world.tick(316);
        DagonzillaEvolvedEntity evolved = all(end, DagonzillaEvolvedEntity.class).get(0);
        assertEquals(player.m_20148_(), evolved.summonerUUID);
        assertTrue(evolved.getPersistentData().m_128471_("IsOfficialTitan"));
        assertEquals(55.0, all(nether, DagonzillaEntity.class).get(0).m_20186_(), 1.0E-6);
    }

    @Test
    void takingTheDiscOutBeforeTheBeamCancelsTheRitualAndFreesTheLock() {
        BlockPos jukebox = new BlockPos(3, 64, 3);
        TitanSummonerEntity summoner = ritual(world.player, jukebox);
        // 150 ticks is still before the beam at tick 200.
        world.tick(150);
        // A second use of the jukebox ejects the disc and reports SUCCESS.
        assertEquals(InteractionResult.SUCCESS, world.player.useItemOn(jukebox, Direction.UP));
        assertFalse(hasRecord(world.level, jukebox), "ejected");
        // The summoner is gone only after the next tick, not at the moment of ejection.
        world.tick(1);
        assertTrue(summoner.m_213877_());
        // An empty activeDimension is what frees the lock for another ritual.
        assertEquals("", DagonzillaGlobalData.get(world.level).activeDimension);
        // 300 more ticks run well past 316, where a titan would otherwise have appeared.
        world.tick(300);
        assertTrue(all(world.level, DagonzillaEntity.class).isEmpty());
        assertFalse(ritual(world.player, jukebox).m_213877_(), "a new ritual is accepted");
    }

    @Test
    void oneTitanPerWorldAndItsHealthAndNameOutliveASave() {
        ritual(world.player, new BlockPos(3, 64, 3));
        BlockPos second = new BlockPos(-5, 64, -5);
        // The first summoner holds the lock, so the jukebox at -5 64 -5 is refused.
        assertRefused(world.player, second);
        // 350 ticks is past the disc being consumed at 316 but before the summoner is removed at
        // 521.
        world.tick(350);
        // Saved after the titan rose and took the disc, the ritual goes on where it was: no abort, the lock kept.
        ServerLevel midRitual = new MinecraftServer(world.server.save()).m_129783_();
        // One tick of the reloaded server shows the summoner still present and the lock naming the
        // overworld, so loading did not abort the ritual.
        midRitual.m_7654_().tickServer();
        assertEquals(1, all(midRitual, TitanSummonerEntity.class).stream().filter(s -> !s.m_213877_()).count());
        assertEquals("minecraft:overworld", DagonzillaGlobalData.get(midRitual).activeDimension);
        // 60 more ticks on the reloaded server bring its titan up to the ground at 64.
        for (int i = 0; i < 60; i++) midRitual.m_7654_().tickServer();
        assertEquals(64.0, all(midRitual, DagonzillaEntity.class).get(0).m_20186_(), 0.5, "and its titan rises on to the ground");
        // The original world reaches tick 530, after its summoner is done at 521, yet the lock
        // still refuses a second ritual.
        world.tick(180);
        DagonzillaEntity titan = all(world.level, DagonzillaEntity.class).get(0);
        assertRefused(world.player, second);
        // The values set through m_21153_ and m_6593_ reach savedTitanData within the 20 ticks
        // before the save, as the SavedHealth and SavedName checks show.
        titan.m_21153_(321.0F);
        titan.m_6593_(Component.m_237113_("Orca"));
        world.tick(20);

        MinecraftServer reopened = new MinecraftServer(world.server.save());
        ServerLevel level = reopened.m_129783_();
        DagonzillaGlobalData data = DagonzillaGlobalData.get(level);
        assertEquals(321.0F, data.savedTitanData.m_128457_("SavedHealth"));
        assertEquals("Orca", data.savedTitanData.m_128461_("SavedName"));
        DagonzillaEntity back = all(level, DagonzillaEntity.class).get(0);
        assertEquals(321.0F, back.m_21223_());
        assertEquals("Orca", back.m_7770_().getString());

        // Removed as unloaded rather than killed, the titan leaves the lock held, so a new player
        // in the reopened world is still refused.
        back.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        reopened.tickServer();
        assertRefused(reopened.addPlayer(new GameProfile(UUID.randomUUID(), "Player"), 0.5, 64, 0.5), second);
    }

    @Test
    void theSummonedTitanSparesThePlayerAndItsPetsAndFightsWhatTheyFight() {
        UUID owner = world.player.m_20148_();
        DagonzillaEntity titan = world.spawn(DagonzillaRegistry.DAGONZILLA, 0, 64, 0);
        // The wolf and horse get the same owner UUID the titan is bound to.
        titan.setSummoner(owner);
        Wolf wolf = world.spawn(EntityType.WOLF, 5, 64, 0);
        wolf.setOwnerUUID(owner);
        Horse horse = world.spawn(EntityType.HORSE, -5, 64, 0);
        horse.setOwnerUUID(owner);
        world.player.moveTo(0.5, 64, 5, 0, 0);
        world.tick(2);
        // The owner's attack returns false, and m_6469_ with a source made from the owned wolf for
        // 4 returns false too.
        assertFalse(world.player.attack(titan));
        assertFalse(titan.m_6469_(world.level.m_269111_().m_269333_(wolf), 4.0F));
        wolf.m_6710_(titan);
        world.tick(5);
        // After five ticks with the wolf aimed at it the titan still reads 500.0.
        assertEquals(500.0F, titan.m_21223_());
        assertNull(wolf.m_5448_(), "the owner's pet cannot target its titan");
        titan.m_6710_(horse);
        // Aiming the titan at the owner's horse is undone at once.
        assertNull(titan.m_5448_());
        titan.m_20049_("force_pulse");
        world.tick(190);
        // The owner, wolf and horse each stand 5 blocks from the titan, yet after the pulse they
        // keep their starting 20, 20 and 22.
        titan.hurtEntitiesAround(titan.m_20182_(), 8.0F, 10.0F, 0.0F, true);
        assertEquals(20.0F, world.player.m_21223_());
        assertEquals(20.0F, wolf.m_21223_());
        assertEquals(22.0F, horse.m_21223_());

        Zombie hit = world.spawn(EntityType.ZOMBIE, 20, 64, 20);
        // One tick later the titan has taken the zombie the owner struck as its target.
        world.player.attack(hit);
        world.tick(1);
        assertSame(hit, titan.m_5448_(), "what the player hits");
        hit.kill();
        // Once that zombie is killed, a second one appears 2 blocks from the owner to test the
        // reverse case.
        Zombie attacker = world.spawn(EntityType.ZOMBIE, 0.5, 64, 7);
        // Waits up to 60 ticks for that zombie to hit the owner, then one more tick for the titan
        // to react.
        for (int i = 0; i < 60 && world.player.m_21188_() != attacker; i++) {
            world.tick(1);
        }
        world.tick(1);
        assertSame(attacker, titan.m_5448_(), "what hits the player");
    }

    @Test
    void aLethalHitOrAMinuteWithoutATargetSendsItHomeThroughAPortal() {
        DagonzillaEntity idle = world.spawn(DagonzillaRegistry.DAGONZILLA, 60, 64, 0);
        DagonzillaEntity hit = world.spawn(DagonzillaRegistry.DAGONZILLA, 0, 64, 0);
        idle.setSummoner(world.player.m_20148_());
        hit.setSummoner(world.player.m_20148_());
        world.tick(1);
        // A kill does not end a summoned titan: 10 ticks later it is still alive and has played
        // titan_death.
        hit.kill();
        world.tick(10);
        assertTrue(hit.m_6084_());
        assertTrue(TestWorld.logged("sound benstitans:titan_death"), "the retreat roar");
        // Ticks after the kill: at 200 its beam aims more than 5 blocks below where it fires from,
        // at 260 an exit-portal summoner exists, at 310 it is below 60 and at 370 it is removed.
        world.tick(190);
        assertTrue(hit.isFiring());
        assertTrue(hit.beamServerTarget.f_82480_ < hit.getBeamShootFrom(1.0F).f_82480_ - 5.0, "the beam goes down");
        world.tick(60);
        assertTrue(all(world.level, TitanSummonerEntity.class).stream().anyMatch(TitanSummonerEntity::isDespawnMode), "the exit portal");
        world.tick(50);
        assertTrue(hit.m_20186_() < 60.0, "sinks");
        world.tick(60);
        assertTrue(hit.m_213877_());
        // The idle titan is not yet retreating at tick 371; 900 more ticks bring it to 1271, past
        // 1200 ticks without a target.
        assertFalse(idle.isSummonerRetreating);
        world.tick(900);
        assertTrue(idle.isSummonerRetreating, "1200 ticks without a target");
    }
}
