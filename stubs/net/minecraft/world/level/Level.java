// Stand-in for Minecraft's Level: one dimension of the world, on the server or the client: a block map over a
// flat default terrain, block entities, the entities in it with their box and class queries, ray clips,
// sounds and level events (recorded in the host log; falling debris is not), game time and the mob-griefing rule.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.fml.HostLog;

public abstract class Level {
    public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.create(DIMENSION, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.create(DIMENSION, new ResourceLocation("the_end"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final DamageSources damageSources = new DamageSources();
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private int blocksBroken;
    /**
     * A plain field in this stub; in Minecraft mob griefing is a game rule, read through the
     * level's game rules.
     */
    public boolean mobGriefing = true;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46467_() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    /**
     * Always null in this stub, even for a server level, where Minecraft returns the running
     * server.
     */
    public MinecraftServer m_7654_() {
        return null;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    // Blocks

    public int m_141937_() {
        return dimension == OVERWORLD ? -64 : 0;
    }

    public int m_151558_() {
        return dimension == OVERWORLD ? 320 : 256;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (long) y & 0xFFF;
    }

    /** The default terrain: see the README (stone with a sea to the west; the nether has a ceiling, the end a floor). */
    private BlockState terrain(int x, int y, int z) {
        // Above and below the build height this gives the same state as open air, while Minecraft
        // reports void air there.
        if (y < m_141937_() || y >= m_151558_()) {
            return Blocks.f_50016_.m_49966_();
        }
        if (dimension == f_46429_) {
            return (y <= 31 || y >= 127 ? Blocks.STONE : Blocks.f_50016_).m_49966_();
        }
        if (dimension == f_46430_) {
            return (y <= 49 ? Blocks.STONE : Blocks.f_50016_).m_49966_();
        }
        if (x < -64) {
            return (y <= 39 ? Blocks.STONE : y <= 63 ? Blocks.WATER : Blocks.f_50016_).m_49966_();
        }
        return (y <= 63 ? Blocks.STONE : Blocks.f_50016_).m_49966_();
    }

    public BlockState m_8055_(BlockPos pos) {
        return blockAt(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    private BlockState blockAt(int x, int y, int z) {
        BlockState state = blocks.get(key(x, y, z));
        return state != null ? state : terrain(x, y, z);
    }

    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    /**
     * flags is ignored: no neighbour updates, placement or removal callbacks, or client syncing
     * happen here, which Minecraft drives from these flags.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        if (y < m_141937_() || y >= m_151558_()) {
            return false;
        }
        BlockState old = blockAt(x, y, z);
        if (old == state) {
            return false;
        }
        blocks.put(key(x, y, z), state);
        if (!old.m_60795_() && state.m_60795_()) {
            blocksBroken++;
        }
        BlockEntity blockEntity = state.m_60713_(old.m_60734_()) ? blockEntities.get(key(x, y, z)) : null;
        if (blockEntity == null) {
            blockEntity = state.m_60734_().createBlockEntity();
        }
        if (blockEntity != null) {
            blockEntities.put(key(x, y, z), blockEntity);
        } else {
            blockEntities.remove(key(x, y, z));
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** Breaks the block (air is left); with drop, its item falls out as an item entity. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        // Unlike Minecraft, no break level event is played, the space always becomes air even when
        // the block held fluid, and the drop is one item of the block rather than its loot table.
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        BlockPos at = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        m_7731_(at, Blocks.f_50016_.m_49966_(), 3);
        if (drop && !f_46443_) {
            m_7967_(new ItemEntity(this, at.m_123341_() + 0.5, at.m_123342_() + 0.5, at.m_123343_() + 0.5,
                    new ItemStack(state.m_60734_().asItem())));
        }
        return true;
    }

    /** How many blocks have been broken (turned to air) in this level so far. */
    public int getBlocksBroken() {
        return blocksBroken;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(key(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
    }

    /** One above the highest block that stops motion or holds a fluid in the column. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // type is ignored: every heightmap type gets the motion-blocking answer.
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            BlockState state = blockAt(x, y, z);
            if (state.blocksMotion() || !state.m_60819_().m_76178_()) {
                return y + 1;
            }
        }
        return m_141937_();
    }

    private boolean solid(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        return !blockAt(x, y, z).m_60812_(this, pos).m_83281_();
    }

    /** The highest top of a solid block under the box's footprint between lowestY and the box's bottom, or -infinity. */
    public double solidTopBelow(AABB box, double lowestY) {
        int x0 = (int) Math.floor(box.f_82288_);
        int x1 = (int) Math.floor(box.f_82291_ - 1.0E-7);
        int z0 = (int) Math.floor(box.f_82290_);
        int z1 = (int) Math.floor(box.f_82293_ - 1.0E-7);
        for (int y = (int) Math.floor(box.f_82289_ - 1.0E-7); y >= (int) Math.floor(lowestY); y--) {
            for (int x = x0; x <= x1; x++) {
                for (int z = z0; z <= z1; z++) {
                    if (solid(x, y, z)) {
                        return y + 1;
                    }
                }
            }
        }
        return Double.NEGATIVE_INFINITY;
    }

    /** How deep the water is above the bottom of the box, in its middle column (0 when its feet are not in water). */
    public double waterDepthAt(AABB box) {
        int x = (int) Math.floor((box.f_82288_ + box.f_82291_) / 2);
        int z = (int) Math.floor((box.f_82290_ + box.f_82293_) / 2);
        int y = (int) Math.floor(box.f_82289_);
        if (blockAt(x, y, z).m_60819_().m_76178_()) {
            return 0;
        }
        while (y + 1 < m_151558_() && !blockAt(x, y + 1, z).m_60819_().m_76178_()) {
            y++;
        }
        return y + 1 - box.f_82289_;
    }

    /** Walks the ray block by block and stops at the first block (or fluid) the context says stops it. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        Vec3 ray = to.m_82546_(from);
        int[] cell = { (int) Math.floor(from.f_82479_), (int) Math.floor(from.f_82480_), (int) Math.floor(from.f_82481_) };
        double[] start = { from.f_82479_, from.f_82480_, from.f_82481_ };
        double[] delta = { ray.f_82479_, ray.f_82480_, ray.f_82481_ };
        double[] next = new double[3];
        double[] step = new double[3];
        for (int axis = 0; axis < 3; axis++) {
            step[axis] = delta[axis] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / delta[axis]);
            double border = delta[axis] > 0 ? cell[axis] + 1 - start[axis] : start[axis] - cell[axis];
            next[axis] = delta[axis] == 0 ? Double.POSITIVE_INFINITY : border * step[axis];
        }
        double t = 0;
        while (t <= 1) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState state = m_8055_(pos);
            if (!context.getBlockShape(state, this, pos).m_83281_() || context.stopsAt(state.m_60819_())) {
                // The hit point is where the ray enters the stopping cell, not where it meets the
                // block's shape as in Minecraft.
                return new BlockHitResult(from.m_82549_(ray.m_82490_(t)), false);
            }
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            t = next[axis];
            next[axis] += step[axis];
            cell[axis] += delta[axis] > 0 ? 1 : -1;
        }
        return new BlockHitResult(to, true);
    }

    // Entities

    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entities.contains(entity)) {
            return false;
        }
        entity.setLevel(this);
        entities.add(entity);
        if (!f_46443_ && !(entity instanceof FallingBlockEntity)) {
            HostLog.record(String.format("spawned %s at %.1f %.1f %.1f", entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
        }
        return true;
    }

    /** Every entity in the level, with the parts of multipart entities after their parent. */
    private List<Entity> withParts() {
        List<Entity> all = new ArrayList<>();
        for (Entity entity : entities) {
            all.add(entity);
            if (entity.isMultipartEntity()) {
                for (PartEntity<?> part : entity.getParts()) {
                    all.add(part);
                }
            }
        }
        return all;
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        return m_6443_(Entity.class, box, e -> e != except);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : withParts()) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public Entity m_6815_(int id) {
        for (Entity entity : withParts()) {
            if (entity.m_19879_() == id) {
                return entity;
            }
        }
        return null;
    }

    public Entity getEntity(UUID id) {
        for (Entity entity : entities) {
            if (entity.m_20148_().equals(id)) {
                return entity;
            }
        }
        return null;
    }

    public List<? extends Player> m_6907_() {
        return entities.stream().filter(e -> e instanceof Player && !e.m_213877_()).map(e -> (Player) e).toList();
    }

    public Player m_46003_(UUID id) {
        for (Player player : m_6907_()) {
            if (player.m_20148_().equals(id)) {
                return player;
            }
        }
        return null;
    }

    /** The entities in the level, in the order they were added. */
    public List<Entity> entities() {
        return List.copyOf(entities);
    }

    // Sounds, events, particles

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only logged: except, source and pitch are ignored, and nothing is sent to nearby players
        // as Minecraft's server does.
        if (!f_46443_ && sound != null) {
            HostLog.record(String.format("sound %s at %.1f %.1f %.1f volume %.1f", sound, x, y, z, volume));
        }
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_46796_(int type, BlockPos pos, int data) {
        // Logged even on a client level, unlike sounds; Minecraft sends the event to nearby
        // players instead.
        HostLog.record("level event " + type + " at " + pos + " data " + data);
    }

    /** Particles exist only on the client; a server level ignores them. */
    public void m_6485_(ParticleOptions particle, boolean ignoreRange, double x, double y, double z, double dx, double dy, double dz) {
    }

    // Ticking

    /** One game tick: game time, then every entity (previous position kept, tick count, tick), then removals. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) {
                entity.setOldPosAndRot();
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entities.removeIf(entity -> {
            if (entity.m_213877_() && !f_46443_ && !(entity instanceof FallingBlockEntity)) {
                HostLog.record("removed " + entity + " (" + entity.getRemovalReason() + ")");
            }
            return entity.m_213877_();
        });
    }
}
