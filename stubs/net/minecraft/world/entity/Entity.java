// Stand-in for Minecraft's Entity: position, motion, rotations, bounding box, gravity and landing on solid
// blocks, tags, persistent data, synced data, removal and NBT, enough for the mod.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private EntityDimensions dimensions;
    private boolean onGround;
    private boolean noGravity;
    private float maxUpStep;
    private int remainingFireTicks;
    private Component customName;
    private RemovalReason removalReason;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;

    public final SynchedEntityData f_19804_;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    public float yRotO;
    public float f_19860_;
    public float f_19789_;
    public int f_19802_;
    public boolean f_19812_;
    public boolean f_19862_;
    public boolean f_19863_;
    public boolean f_19794_;
    public boolean f_19850_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // The game draws a random UUID from the entity's random source; this hashes the id and
        // four random bytes into a name-based UUID instead.
        this.uuid = UUID.nameUUIDFromBytes(new byte[] { (byte) f_19796_.m_188503_(256), (byte) id, (byte) (id >> 8),
                (byte) f_19796_.m_188503_(256), (byte) f_19796_.m_188503_(256), (byte) f_19796_.m_188503_(256) });
        this.dimensions = type.getDimensions();
        this.bb = dimensions.makeBoundingBox(0, 0, 0);
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public int m_19879_() {
        return id;
    }

    /** A client copy takes the id of its server entity, as the game's spawn packet gives it. */
    public void setId(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    // Position and rotation

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public int m_146904_() {
        return Mth.m_14107_(y);
    }

    public double m_20227_(double scale) {
        return y + m_20206_() * scale;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = dimensions.makeBoundingBox(x, y, z);
    }

    /** Places the entity and sets its previous positions too, as a fresh spawn or teleport does. */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = f_19790_ = x;
        f_19855_ = f_19791_ = y;
        f_19856_ = f_19792_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
        yRotO = yRot;
        f_19860_ = xRot;
    }

    public Vec3 m_20318_(float partialTicks) {
        return new Vec3(Mth.m_14139_(partialTicks, f_19854_, x), Mth.m_14139_(partialTicks, f_19855_, y), Mth.m_14139_(partialTicks, f_19856_, z));
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 m_20154_() {
        return Vec3.m_82498_(xRot, yRot);
    }

    public Vec3 m_20252_(float partialTicks) {
        return Vec3.m_82498_(Mth.m_14179_(partialTicks, f_19860_, xRot), Mth.m_14179_(partialTicks, yRotO, yRot));
    }

    public float m_20192_() {
        return dimensions.height * 0.85F;
    }

    public double m_20188_() {
        return y + m_20192_();
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    public Vec3 m_20299_(float partialTicks) {
        return m_20318_(partialTicks).m_82520_(0, m_20192_(), 0);
    }

    public double m_20208_(double scale) {
        return x + (2 * f_19796_.m_188500_() - 1) * m_20205_() * scale;
    }

    public double m_20187_() {
        return y + m_20206_() * f_19796_.m_188500_();
    }

    public double m_20262_(double scale) {
        return z + (2 * f_19796_.m_188500_() - 1) * m_20205_() * scale;
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20238_(Vec3 point) {
        return m_20275_(point.f_82479_, point.f_82480_, point.f_82481_);
    }

    public double m_20275_(double px, double py, double pz) {
        double dx = x - px;
        double dy = y - py;
        double dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    // Size

    public EntityDimensions m_6972_(Pose pose) {
        return type.getDimensions();
    }

    public void m_6210_() {
        // Always takes the standing pose and rebuilds the box at once, where the game uses the
        // current pose and, under Forge, posts a size event first.
        dimensions = m_6972_(Pose.STANDING);
        bb = dimensions.makeBoundingBox(x, y, z);
    }

    public float m_20205_() {
        return dimensions.width;
    }

    public float m_20206_() {
        return dimensions.height;
    }

    public AABB m_20191_() {
        return bb;
    }

    public AABB m_6921_() {
        return bb;
    }

    // Motion

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public void m_20334_(double dx, double dy, double dz) {
        m_20256_(new Vec3(dx, dy, dz));
    }

    public void m_5997_(double dx, double dy, double dz) {
        m_20256_(deltaMovement.m_82520_(dx, dy, dz));
        f_19812_ = true;
    }

    /** Pushes this entity and the other apart when their boxes overlap. */
    public void m_7334_(Entity other) {
        if (other.f_19794_ || f_19794_ || other.m_20365_(this)) {
            return;
        }
        double dx = other.x - x;
        double dz = other.z - z;
        double distance = Math.max(Math.abs(dx), Math.abs(dz));
        if (distance >= 0.01) {
            distance = Math.sqrt(distance);
            double scale = Math.min(1, 1 / distance) * 0.05 / distance;
            if (m_6094_()) {
                m_5997_(-dx * scale, 0, -dz * scale);
            }
            if (other.m_6094_()) {
                other.m_5997_(dx * scale, 0, dz * scale);
            }
        }
    }

    public void m_19920_(float speed, Vec3 input) {
        double length = input.m_82556_();
        if (length < 1.0E-7) {
            return;
        }
        Vec3 scaled = (length > 1 ? input.m_82541_() : input).m_82490_(speed);
        float sin = Mth.m_14031_(yRot * (float) Math.PI / 180F);
        float cos = Mth.m_14089_(yRot * (float) Math.PI / 180F);
        m_20256_(deltaMovement.m_82520_(scaled.f_82479_ * cos - scaled.f_82481_ * sin, scaled.f_82480_,
                scaled.f_82481_ * cos + scaled.f_82479_ * sin));
    }

    /** Moves by the vector; without noPhysics the entity lands on the top of solid blocks below it. */
    public void m_6478_(MoverType type, Vec3 move) {
        // Only landing from above is checked: walls, ceilings and step-up are not, where the game
        // collides the move with each nearby block shape.
        double newY = y + move.f_82480_;
        f_19863_ = false;
        if (!f_19794_ && move.f_82480_ <= 0) {
            double floor = level.solidTopBelow(new AABB(bb.f_82288_ + move.f_82479_, bb.f_82289_, bb.f_82290_ + move.f_82481_,
                    bb.f_82291_ + move.f_82479_, bb.f_82292_, bb.f_82293_ + move.f_82481_), newY);
            if (floor > newY) {
                newY = floor;
                f_19863_ = true;
            }
        }
        boolean wasOnGround = onGround;
        m_6034_(x + move.f_82479_, newY, z + move.f_82481_);
        // A move with no vertical part keeps a grounded entity grounded over a floor; the game
        // grounds it only when a downward move is stopped.
        onGround = !f_19794_ && f_19863_ || !f_19794_ && move.f_82480_ == 0 && wasOnGround
                && level.solidTopBelow(bb, y - 0.01) >= y;
        if (f_19863_) {
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
            if (f_19789_ > 0 && this instanceof LivingEntity) {
                m_142535_(f_19789_, 1.0F, m_269291_().fall());
            }
            f_19789_ = 0;
        } else if (move.f_82480_ < 0) {
            f_19789_ -= (float) move.f_82480_;
        }
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_274367_(float maxUpStep) {
        this.maxUpStep = maxUpStep;
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    // Ticking

    /** Called by the level before each tick: the current position and rotation become the previous ones. */
    public void setOldPosAndRot() {
        f_19854_ = f_19790_ = x;
        f_19855_ = f_19791_ = y;
        f_19856_ = f_19792_ = z;
        yRotO = yRot;
        f_19860_ = xRot;
    }

    public void m_8119_() {
        if (remainingFireTicks > 0) {
            if (m_20069_()) {
                remainingFireTicks = 0;
            } else {
                if (remainingFireTicks % 20 == 0 && !m_5825_()) {
                    m_6469_(m_269291_().onFire(), 1.0F);
                }
                // A fire-immune entity still loses one tick here, where the game takes four off
                // per tick and puts the fire out below zero.
                remainingFireTicks--;
            }
        }
    }

    public void m_20254_(int seconds) {
        // No fire-protection reduction, which the game applies to living entities before keeping
        // the larger count.
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public boolean m_5825_() {
        // Always false; the game reads the entity type's fire-immune flag.
        return false;
    }

    // Fluids

    public boolean m_20069_() {
        return getFluidTypeHeight(FluidType.WATER) > 0;
    }

    public FluidType getMaxHeightFluidType() {
        return m_20069_() ? FluidType.WATER : FluidType.EMPTY;
    }

    /** How deep the entity stands in the fluid, from its feet to the surface above its middle column. */
    public double getFluidTypeHeight(FluidType fluid) {
        return fluid == FluidType.WATER ? level.waterDepthAt(bb) : 0;
    }

    public boolean canSwimInFluidType(FluidType fluid) {
        return fluid != FluidType.EMPTY;
    }

    public boolean m_6069_() {
        return false;
    }

    public boolean m_6063_() {
        return true;
    }

    public int m_6062_() {
        return 300;
    }

    public void m_20301_(int air) {
        // The stand-in has no drowning, so the air supply is not kept.
    }

    // Combat and interaction

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6673_(DamageSource source) {
        // Only removal counts here; the game also honours the Invulnerable flag unless the source
        // bypasses invulnerability or comes from a creative player.
        return m_213877_();
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean m_7306_(Entity other) {
        return this == other;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean m_7307_(Entity other) {
        // Always false; the game compares the entities' scoreboard teams.
        return false;
    }

    public boolean m_20365_(Entity other) {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_6072_() {
        return true;
    }

    // Sounds

    public boolean m_20067_() {
        // Never silent here; the game reads a synced Silent flag.
        return false;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!m_20067_() && sound != null) {
            level.m_6263_(null, x, y, z, sound, getSoundSource(), volume, pitch);
        }
    }

    public void m_216990_(SoundEvent sound) {
        m_5496_(sound, 1.0F, 1.0F);
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    // Tags, names, data

    public Set<String> m_19880_() {
        return tags;
    }

    public boolean m_20049_(String tag) {
        // No cap here, where the game refuses a new tag once 1024 are held.
        return tags.add(tag);
    }

    public boolean m_20137_(String tag) {
        return tags.remove(tag);
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    public Component m_7770_() {
        return customName;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public void m_7350_(EntityDataAccessor<?> accessor) {
    }

    // Multipart (Forge)

    public boolean isMultipartEntity() {
        return false;
    }

    public PartEntity<?>[] getParts() {
        return null;
    }

    // Removal

    public void m_142687_(RemovalReason reason) {
        // Only the first reason is kept and nothing else runs; the game also tells the level's
        // callback about the removal.
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    /** What the kill command does to an entity. */
    public void kill() {
        m_142687_(RemovalReason.KILLED);
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public RemovalReason getRemovalReason() {
        return removalReason;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    // Saving

    public boolean m_142391_() {
        // Any removal stops saving, while the game still saves an entity unloaded to its chunk.
        return !m_213877_();
    }

    /** Writes the entity with its type id; false when it is not saved. */
    public boolean m_20223_(CompoundTag tag) {
        if (!m_142391_()) {
            return false;
        }
        tag.m_128359_("id", EntityType.getKey(type).toString());
        saveWithoutId(tag);
        return true;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // The game writes Pos, Motion and Rotation lists, Tags as a string list and CustomName as
        // JSON; these keys and forms differ.
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128362_("UUID", uuid);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128359_("Tags", String.join(",", tags));
        if (customName != null) {
            tag.m_128359_("CustomName", customName.getString());
        }
        if (persistentData != null) {
            tag.m_128365_("ForgeData", persistentData.copy());
        }
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        moveTo(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        uuid = tag.m_128342_("UUID");
        noGravity = tag.m_128471_("NoGravity");
        tags.clear();
        for (String tagName : tag.m_128461_("Tags").split(",")) {
            if (!tagName.isEmpty()) {
                tags.add(tagName);
            }
        }
        if (tag.m_128441_("CustomName")) {
            customName = Component.m_237113_(tag.m_128461_("CustomName"));
        }
        if (tag.m_128441_("ForgeData")) {
            persistentData = tag.m_128469_("ForgeData").copy();
        }
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return EntityType.getKey(type) + "#" + id;
    }

    public enum RemovalReason {
        /**
         * No save or destroy flags, unlike the game's enum.
         */
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION
    }
}
