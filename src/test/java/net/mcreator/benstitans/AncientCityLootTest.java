/*
 * Rolls the vanilla ancient city chest table 2000 times and a simple dungeon table 200 times, both
 * against a server test world. The ancient city rolls may only add the orca disc fragment, at 1 to
 * 3 per stack and in about three rolls in ten. The dungeon rolls must add nothing.
 */
package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

class AncientCityLootTest {
    private final TestWorld world = TestWorld.server();
    /**
     * A fixed seed makes every run roll the same sequence, so the tolerance checks below cannot
     * fail at random.
     */
    private final RandomSource random = RandomSource.create(8);

    @Test
    void aboutThreeAncientCityChestsInTenGetOneToThreeFragments() {
        int withFragments = 0;
        Set<Integer> counts = new TreeSet<>();
        for (int i = 0; i < 2000; i++) {
            List<ItemStack> loot = world.server.getLootTable(new ResourceLocation("minecraft", "chests/ancient_city")).roll(random);
            // Each roll gives at most one stack, and that stack must be the fragment, so this
            // table yields nothing else here.
            assertTrue(loot.size() <= 1);
            for (ItemStack stack : loot) {
                assertSame(DagonzillaEvolvedRegistry.DISC_FRAGMENT_ORCA, stack.m_41720_());
                counts.add(stack.getCount());
                withFragments++;
            }
        }
        assertEquals(Set.of(1, 2, 3), counts);
        // Each roll has at most one stack, so withFragments counts rolls. A tolerance of 0.3 ±
        // 0.04 accepts 520 to 680 of the 2000.
        assertEquals(0.3, withFragments / 2000.0, 0.04);
    }

    @Test
    void otherTablesGetNoFragments() {
        for (int i = 0; i < 200; i++) {
            assertEquals(List.of(), world.server.getLootTable(new ResourceLocation("minecraft", "chests/simple_dungeon")).roll(random));
        }
    }
}
