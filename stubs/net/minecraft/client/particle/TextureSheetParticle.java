// Stand-in for Minecraft's TextureSheetParticle: a particle drawn as a square quad of a given size showing one sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    protected String sprite;
    /** Half the quad's side, in blocks. */
    protected float f_107663_ = 0.1F;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        super(level, x, y, z, dx, dy, dz);
    }

    public void m_108335_(SpriteSet sprites) {
        sprite = sprites.get(f_107223_);
    }

    /** Shows the set's sprite for the particle's age, so the set plays through over its life. */
    public void m_108339_(SpriteSet sprites) {
        if (isAlive()) {
            sprite = sprites.get(f_107224_, f_107225_);
        }
    }

    public float getSize() {
        return f_107663_;
    }
}
