/*
 * Forge-bus handlers for summoning. One cancels a target change when the new target is a
 * DagonzillaEntity that counts the attacker as a protected ally. The other runs when the
 * titans_call item is used on a jukebox. It refuses if an active summoner or an official titan is
 * loaded in the level, or if DagonzillaGlobalData already names this dimension. Otherwise it
 * records the dimension, picks a spawn column and height by dimension, and spawns a
 * TitanSummonerEntity carrying the player, the inverted and evolved flags and the jukebox
 * position.
 */
package net.mcreator.benstitans;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "benstitans", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TitanSummonEventHandler {

    @SubscribeEvent
    public static void onPetTargetTitan(LivingChangeTargetEvent event) {
        // Cancelling the event keeps the entity's previous target instead of the titan.
        if (event.getNewTarget() instanceof DagonzillaEntity titan && titan.isProtectedAlly(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onJukeboxPlay(PlayerInteractEvent.RightClickBlock event) {
        // The ServerLevel cast and saved-data access below depend on this early return.
        if (event.getLevel().f_46443_) return;

        BlockPos pos = event.getPos();
        // All three must hold: the block is Blocks.f_50131_, its JukeboxBlock.f_54254_ property is
        // false, and the held item is the registered benstitans:titans_call.
        if (event.getLevel().m_8055_(pos).m_60713_(Blocks.f_50131_) && !event.getLevel().m_8055_(pos).m_61143_(JukeboxBlock.f_54254_) && event.getItemStack().m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("benstitans", "titans_call"))) {
            ServerLevel serverLevel = (ServerLevel) event.getLevel();

            DagonzillaGlobalData data = DagonzillaGlobalData.get(serverLevel);
            String currentDim = serverLevel.m_46472_().m_135782_().toString();
            boolean exists = false;

            // Check if an active summoner or an official titan is loaded in this level
            for (Entity e : serverLevel.m_8583_()) {
                if (e instanceof TitanSummonerEntity summ) {
                    if (!summ.isDespawnMode()) {
                        exists = true;
                        break;
                    }
                } else if (e instanceof DagonzillaEvolvedEntity evTitan) {
                    if (evTitan.getPersistentData().m_128471_("IsOfficialTitan")) {
                        exists = true;
                        break;
                    }
                } else if (e instanceof DagonzillaEntity dagTitan) {
                    if (dagTitan.getPersistentData().m_128471_("IsOfficialTitan")) {
                        exists = true;
                        break;
                    }
                }
            }

            // A titan may also be recorded as active in this dimension while its chunk is unloaded
            boolean isChunkUnloadedTitanDim = currentDim.equals(data.activeDimension);

            // The click is cancelled in both refusal cases, and the player, if present, gets a
            // message.
            if (exists || isChunkUnloadedTitanDim) {
                if (event.getEntity() != null) event.getEntity().m_5661_(Component.m_237113_("§cDagonzilla has already been deployed elsewhere."), true);
                event.setCanceled(true);
                return;
            }

            // Mark active dimension globally
            data.activeDimension = currentDim;
            data.m_77762_();

            Random rand = new Random();
            // nextInt(49) - 24 gives an offset of -24 to 24, so a click at x 100 targets x 76 to
            // 124.
            int targetX = pos.m_123341_() + (rand.nextInt(49) - 24);
            int targetZ = pos.m_123343_() + (rand.nextInt(49) - 24);
            int targetY = pos.m_123342_() + 15;
            boolean inverted = false;

            if (event.getLevel().m_46472_() == net.minecraft.world.level.Level.f_46430_) {
                // In the f_46430_ level the random column is dropped for the fixed x 100, z 0. The
                // scan descends from y 60 to the first block passing m_280555_ with an m_76178_
                // fluid state, targets one above it, and falls back to 50 if it reaches y 0.
                targetX = 100;
                targetZ = 0;
                targetY = 60;
                BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(targetX, targetY, targetZ);
                boolean foundFloor = false;
                while (mutablePos.m_123342_() > 0) {
                    net.minecraft.world.level.block.state.BlockState state = event.getLevel().m_8055_(mutablePos);
                    if (state.m_280555_() && state.m_60819_().m_76178_()) {
                        targetY = mutablePos.m_123342_() + 1;
                        foundFloor = true;
                        break;
                    }
                    mutablePos.m_122173_(Direction.DOWN);
                }
                if (!foundFloor) targetY = 50;
            } else if (event.getLevel().m_46472_() == net.minecraft.world.level.Level.f_46429_) {
                // Inverted placement. If the random column is blocked at click height, it uses the
                // clicked column instead, from above the jukebox, and scans up below y 120 for a
                // ceiling.
                inverted = true;
                BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(targetX, pos.m_123342_(), targetZ);
                if (event.getLevel().m_8055_(mutablePos).m_280555_()) {
                    targetX = pos.m_123341_();
                    targetZ = pos.m_123343_();
                    mutablePos.m_122178_(targetX, pos.m_123342_() + 1, targetZ);
                }
                boolean foundCeiling = false;
                while (mutablePos.m_123342_() < 120) {
                    net.minecraft.world.level.block.state.BlockState state = event.getLevel().m_8055_(mutablePos);
                    if (state.m_280555_() && state.m_60819_().m_76178_()) {
                        targetY = mutablePos.m_123342_() - 1;
                        foundCeiling = true;
                        break;
                    }
                    mutablePos.m_122173_(Direction.UP);
                }
                if (!foundCeiling) targetY = 115;
                // A ceiling less than 15 above the click is rejected too: a click at y 40 with a
                // ceiling at 50 gives 49, below 55, so 115 is used.
                if (targetY < pos.m_123342_() + 15) targetY = 115;
            } else {
                int groundY = event.getLevel().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, targetX, targetZ);
                // Starts at least 15 above both ground and click: ground 64 and click 70 give 85.
                // The descent then stops on the first qualifying block, e.g. at 64, targeting 65.
                targetY = Math.max(groundY + 15, pos.m_123342_() + 15);
                BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(targetX, targetY, targetZ);
                boolean foundHeight = false;
                while (mutablePos.m_123342_() > event.getLevel().m_141937_()) {
                    net.minecraft.world.level.block.state.BlockState state = event.getLevel().m_8055_(mutablePos);
                    if (state.m_280555_() && state.m_60819_().m_76178_()) {
                        targetY = mutablePos.m_123342_() + 1;
                        foundHeight = true;
                        break;
                    }
                    mutablePos.m_122173_(Direction.DOWN);
                }
                // If nothing qualifies down to m_141937_, the click height is used when the
                // heightmap found no ground, else the ground height.
                if (!foundHeight) targetY = groundY <= event.getLevel().m_141937_() ? pos.m_123342_() : groundY;
            }

            TitanSummonerEntity summoner = new TitanSummonerEntity(DagonzillaEvolvedRegistry.TITAN_SUMMONER, event.getLevel());
            summoner.m_6034_(targetX + 0.5, targetY, targetZ + 0.5);
            summoner.summonerUUID = event.getEntity().m_20148_();
            summoner.setInverted(inverted);

            // The evolved flag comes from the world-wide saved data, not from the clicking player.
            boolean unlockedEvolved = data.savedTitanData.m_128471_("EvolvedUnlocked");
            summoner.setIsEvolved(unlockedEvolved);

            summoner.jukeboxPos = pos;
            event.getLevel().m_7967_(summoner);
        }
    }

}
