// Stand-in for Minecraft's Particle: a point that moves by its velocity, slowed by friction and pulled by gravity, until its lifetime ends.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected double f_107209_, f_107210_, f_107211_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    protected int f_107224_;
    /** Ticks it lives; subclasses set their own. */
    protected int f_107225_ = 20;
    /** Blocks per tick squared taken off the upward speed each tick. */
    protected float f_107226_;
    /** Share of the velocity kept each tick. */
    protected float f_172258_ = 1;
    protected float f_107230_ = 1;
    private boolean removed;
    private ParticleOptions options;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        f_107209_ = x;
        f_107210_ = y;
        f_107211_ = z;
    }

    /** The velocity given is only a hint: each component gets some noise, then the whole is scaled to a small random speed. */
    protected Particle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        this(level, x, y, z);
        f_107215_ = dx + (f_107223_.m_188501_() * 2 - 1) * 0.4;
        f_107216_ = dy + (f_107223_.m_188501_() * 2 - 1) * 0.4;
        f_107217_ = dz + (f_107223_.m_188501_() * 2 - 1) * 0.4;
        double length = Math.sqrt(f_107215_ * f_107215_ + f_107216_ * f_107216_ + f_107217_ * f_107217_);
        double scale = length == 0 ? 0 : (0.05 + f_107223_.m_188501_() * 0.1) / length;
        f_107215_ *= scale;
        f_107216_ *= scale;
        f_107217_ *= scale;
    }

    public abstract ParticleRenderType m_7556_();

    /** No light engine: the light of open sky by day (sky 15, block 0). */
    public int m_6355_(float partialTick) {
        return 15 << 20;
    }

    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= f_107226_;
        move(f_107215_, f_107216_, f_107217_);
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
    }

    /** No collision: particles pass through blocks. */
    public void move(double dx, double dy, double dz) {
        setPos(f_107212_ + dx, f_107213_ + dy, f_107214_ + dz);
    }

    public void setPos(double x, double y, double z) {
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
    }

    public void m_107274_() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    /** The options it was made from (set by the engine). */
    public ParticleOptions getOptions() {
        return options;
    }

    void setOptions(ParticleOptions options) {
        this.options = options;
    }

    public double getX() {
        return f_107212_;
    }

    public double getY() {
        return f_107213_;
    }

    public double getZ() {
        return f_107214_;
    }

    public double getXd() {
        return f_107215_;
    }

    public double getYd() {
        return f_107216_;
    }

    public double getZd() {
        return f_107217_;
    }

    public int getAge() {
        return f_107224_;
    }

    public int getLifetime() {
        return f_107225_;
    }

    public float getAlpha() {
        return f_107230_;
    }
}
