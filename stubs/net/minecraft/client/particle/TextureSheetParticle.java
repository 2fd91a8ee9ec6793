// Stand-in for Minecraft's TextureSheetParticle: a particle drawn as a square quad of a given size showing one sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    protected String sprite;
    /** Half the quad's side, in blocks. */
    protected float quadSize = 0.1F;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        super(level, x, y, z, dx, dy, dz);
    }

    public void pickSprite(SpriteSet sprites) {
        sprite = sprites.get(random);
    }

    /** Shows the set's sprite for the particle's age, so the set plays through over its life. */
    public void setSpriteFromAge(SpriteSet sprites) {
        if (isAlive()) {
            sprite = sprites.get(age, lifetime);
        }
    }

    public float getSize() {
        return quadSize;
    }
}
