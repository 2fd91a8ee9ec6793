// Stand-in for Minecraft's server: the overworld, nether and end ticked together, the command dispatcher
// (RegisterCommandsEvent is posted when the server starts), loot tables (LootTableLoadEvent when one loads),
// players, and saving to / opening from one tag (saved data and entities).
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    private final CompoundTag saved;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final Map<ResourceLocation, LootTable> lootTables = new HashMap<>();

    /** Opens the world saved in the tag (an empty tag for a new world) and starts the server. */
    public MinecraftServer(CompoundTag saved) {
        this.saved = saved;
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.f_46429_, Level.f_46430_)) {
            String name = dimension.m_135782_().toString();
            if (!saved.m_128441_(name)) {
                saved.m_128365_(name, new CompoundTag());
            }
            ServerLevel level = new ServerLevel(this, dimension, saved.m_128469_(name));
            levels.put(dimension, level);
            level.loadSaved(saved.m_128469_(name));
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public CommandDispatcher<CommandSourceStack> getCommands() {
        return commands;
    }

    /** Puts a player into the overworld at the given place. */
    public ServerPlayer addPlayer(GameProfile profile, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(m_129783_(), profile);
        player.moveTo(x, y, z, 0, 0);
        m_129783_().m_7967_(player);
        return player;
    }

    /** The loot table under the id as it loads: the game's own pools (none in the stand-in) and what mods add. */
    public LootTable getLootTable(ResourceLocation id) {
        return lootTables.computeIfAbsent(id, key -> {
            LootTable table = new LootTable();
            MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(key, table));
            return table;
        });
    }

    public void tickServer() {
        levels.values().forEach(ServerLevel::tick);
    }

    /** Saves every level (its saved data, game time and entities but players) and returns the saved world. */
    public CompoundTag save() {
        for (ServerLevel level : levels.values()) {
            level.save();
            CompoundTag entities = new CompoundTag();
            int index = 0;
            for (Entity entity : level.entities()) {
                CompoundTag tag = new CompoundTag();
                if (!(entity instanceof Player) && entity.m_20223_(tag)) {
                    entities.m_128365_(String.valueOf(index++), tag);
                }
            }
            CompoundTag levelTag = saved.m_128469_(level.m_46472_().m_135782_().toString());
            levelTag.m_128365_("entities", entities);
            levelTag.m_128356_("time", level.m_46467_());
        }
        return saved.copy();
    }
}
