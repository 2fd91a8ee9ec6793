/*
 * Runs the benstitans operator commands through the server's command dispatcher and checks their
 * effects and feedback. setnuclearstacks targets the nearest plain Dagonzilla within 128 blocks of
 * the player, passing over an evolved titan that is closer, and accepts amounts 0 to 3. setevolved
 * writes EvolvedUnlocked into DagonzillaGlobalData, which must survive a save and reopen. Results
 * are read from the command's return value (1 on success, 0 on refusal here), the player's last
 * message and HostLog.
 */
package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.HostLog;

class OperatorCommandsTest {
    private final TestWorld world = TestWorld.server();

    /** Runs the line through the server's dispatcher as the player with the permission level given. */
    private int run(int permission, String line) {
        // The source uses the player as entity and position, so "nearest" is measured from the
        // player; permission 2 is used for success and 1 to show refusal.
        return Commands.performCommand(world.server.getCommands(),
                new CommandSourceStack("Player", world.level, world.player.m_20182_(), permission, world.player), line);
    }

    private String lastMessage() {
        // Reads the newest message; with no messages the index is -1 and the list access throws.
        return world.player.messages().get(world.player.messages().size() - 1);
    }

    @Test
    void setNuclearStacksGivesThemToTheNearestNormalDagonzilla() {
        // At 3 blocks the evolved titan is closer than either plain one, yet must not be chosen.
        world.spawn(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED, 3, 64, 0);
        DagonzillaEntity far = world.spawn(DagonzillaRegistry.DAGONZILLA, -60, 64, 0);
        DagonzillaEntity near = world.spawn(DagonzillaRegistry.DAGONZILLA, 20, 64, 0);
        assertEquals(1, run(2, "/benstitans setnuclearstacks 2"));
        assertEquals(2, near.getNuclearStacks());
        assertEquals(0, far.getNuclearStacks());
        String message = "Successfully set nearest Dagonzilla's thermonuclear stacks to 2/3.";
        assertTrue(lastMessage().contains(message));
        // The same success text must also reach the host log.
        assertTrue(HostLog.lines().stream().anyMatch(line -> line.contains(message)));
    }

    @Test
    void setNuclearStacksFindsNoDagonzillaBeyond128Blocks() {
        // 140 blocks puts it outside the 128-block search, so nothing changes.
        DagonzillaEntity beyond = world.spawn(DagonzillaRegistry.DAGONZILLA, 140, 64, 0);
        world.spawn(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED, 3, 64, 0);
        assertEquals(0, run(2, "/benstitans setnuclearstacks 3"));
        assertEquals(0, beyond.getNuclearStacks());
        assertTrue(lastMessage().contains("No Dagonzilla found within 128 blocks!"));
    }

    @Test
    void setNuclearStacksRefusesOutOfBoundsAmountsAndLowPermission() {
        DagonzillaEntity titan = world.spawn(DagonzillaRegistry.DAGONZILLA, 20, 64, 0);
        // 4 and -1 fail argument bounds before any entity is touched, each with its own message.
        assertEquals(0, run(2, "/benstitans setnuclearstacks 4"));
        assertTrue(lastMessage().contains("must not be more than 3"));
        assertEquals(0, run(2, "/benstitans setnuclearstacks -1"));
        assertTrue(lastMessage().contains("must not be less than 0"));
        // Permission 1 is refused for both subcommands, and the refused setevolved leaves the
        // saved flag false.
        assertEquals(0, run(1, "/benstitans setnuclearstacks 1"));
        assertTrue(lastMessage().contains("Not permitted"));
        assertEquals(0, run(1, "/benstitans setevolved true"));
        assertFalse(DagonzillaGlobalData.get(world.level).savedTitanData.m_128471_("EvolvedUnlocked"));
        assertEquals(0, titan.getNuclearStacks());
    }

    @Test
    void setEvolvedIsKeptInTheSavedWorldData() {
        assertEquals(1, run(2, "/benstitans setevolved true"));
        assertTrue(lastMessage().contains("Successfully set global Evolved Dagonzilla unlock state to: true"));
        // Builds a fresh server from the saved data and reads the flag through its m_129783_
        // level, so the value must come from storage.
        MinecraftServer reopened = new MinecraftServer(world.server.save());
        assertTrue(DagonzillaGlobalData.get(reopened.m_129783_()).savedTitanData.m_128471_("EvolvedUnlocked"));
    }
}
