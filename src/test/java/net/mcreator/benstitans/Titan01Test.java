/*
 * Checks the titan_01 mob end to end on a dedicated-server TestWorld: its registry entries and
 * creative tab, spawning it from its egg, its reply to an attack, and each of its melee
 * animations. Every test builds its own world, so the host log that TestWorld clears on start
 * holds only that test's lines, and sounds are checked by scanning those lines.
 */
package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.HostLog;
import net.minecraftforge.registries.ForgeRegistries;

class Titan01Test {
    /**
     * Builds an id in the benstitans namespace, the one every registry lookup below expects.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation("benstitans", path);
    }

    @Test
    void theTitanItsEggAndTheTabAreRegisteredAndTheEggSpawnsIt() {
        TestWorld world = TestWorld.server();
        assertSame(Titan01Registry.TITAN_01, ForgeRegistries.ENTITY_TYPES.getValue(id("titan_01")));
        assertSame(Titan01Registry.TITAN_01_SPAWN_EGG, ForgeRegistries.ITEMS.getValue(id("titan_01_spawn_egg")));
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(id("bens_titans"));
        assertSame(Titan01Registry.TITAN_01_SPAWN_EGG, tab.getIconItem().m_41720_());
        // The tab's order is fixed: the titan egg, the two Dagonzilla eggs, the disc and the
        // fragment; comparing whole lists fails on any reordering, missing or extra entry.
        assertEquals(List.of(Titan01Registry.TITAN_01_SPAWN_EGG, DagonzillaRegistry.DAGONZILLA_SPAWN_EGG, DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED_SPAWN_EGG,
                DagonzillaEvolvedRegistry.TITANS_CALL_DISC, DagonzillaEvolvedRegistry.DISC_FRAGMENT_ORCA),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());

        // Using the egg on the top face of the block at 10 63 10 must leave exactly one titan in
        // the 20 by 10 by 20 box searched below, so a duplicate spawn also fails.
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Titan01Registry.TITAN_01_SPAWN_EGG));
        world.player.useItemOn(new BlockPos(10, 63, 10), Direction.UP);
        assertEquals(1, world.level.m_45976_(Titan01Entity.class, new AABB(0, 60, 0, 20, 70, 20)).size());
    }

    @Test
    void aHurtTitanTargetsItsAttackerAndHitsIt() {
        TestWorld world = TestWorld.server();
        // Spawned 12 blocks along z from the player, so the titan has to close that gap before a
        // hit can land.
        Titan01Entity titan = world.spawn(Titan01Registry.TITAN_01, 0.5, 64, 12.5);
        world.player.attack(titan);
        // One tick lets the titan react to the attack before its m_5448_ is read.
        world.tick(1);
        assertSame(world.player, titan.m_5448_());
        // Waits at most 200 ticks and stops as soon as the player's m_21223_ leaves its starting
        // 20.0, so the test neither hangs nor always runs the full span.
        for (int i = 0; i < 200 && world.player.m_21223_() == 20.0F; i++) {
            world.tick(1);
        }
        assertSame(titan, world.player.m_21188_());
        assertTrue(world.player.m_21223_() < 20.0F);
    }

    @Test
    void eachMeleeAnimationHitsWhatStandsInFrontAndPlaysItsSound() {
        // Both stomps map to titan_stomp_attack, so the five animations are checked against four
        // sound names.
        Map<Animation, String> attacks = Map.of(Titan01Entity.ANIMATION_LEFT_SCRATCH, "titan_scratch",
                Titan01Entity.ANIMATION_LEFT_STOMP, "titan_stomp_attack", Titan01Entity.ANIMATION_RIGHT_STOMP, "titan_stomp_attack",
                Titan01Entity.ANIMATION_LEFT_TAIL, "titan_tail", Titan01Entity.ANIMATION_BITE, "titan_bite");
        attacks.forEach((animation, sound) -> {
            // A fresh world per animation keeps one attack's damage and logged sounds from
            // satisfying the next entry's checks.
            TestWorld world = TestWorld.server();
            // Facing +z, the player 5 blocks in front, away from the origin where unplaced parts sit.
            world.player.moveTo(20.5, 64, 20.5, 0, 0);
            Titan01Entity titan = world.spawn(Titan01Registry.TITAN_01, 20.5, 64, 15.5);
            titan.setAnimation(animation);
            // Ticking exactly the animation's duration must end it, and the hit and the sound must
            // both fall inside that span.
            world.tick(animation.getDuration());
            assertSame(IAnimatedEntity.NO_ANIMATION, titan.getAnimation());
            // The name carries the sound and duration into every failure message, since the
            // lambda's assertions cannot otherwise tell the entries apart.
            String name = sound + " at " + animation.getDuration();
            assertTrue(world.player.m_21223_() < 20.0F, name);
            assertSame(titan, world.player.m_21188_(), name);
            // The trailing space after the id keeps a longer sound id that merely starts with this
            // one from counting as a match.
            assertTrue(HostLog.lines().stream().anyMatch(line -> line.startsWith("sound benstitans:" + sound + " ")), name);
        });
    }
}
