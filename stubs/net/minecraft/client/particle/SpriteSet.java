// Stand-in for Minecraft's SpriteSet: the sprites of one particle type, by name (no textures).
package net.minecraft.client.particle;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class SpriteSet {
    private final List<String> sprites;

    public SpriteSet(ResourceLocation id, List<String> sprites) {
        if (sprites.isEmpty()) {
            throw new IllegalArgumentException("Sprite set " + id + " needs a sprite");
        }
        this.sprites = List.copyOf(sprites);
    }

    /** The sprite for that point of a life: the first at age 0, the last at the lifetime. */
    public String get(int age, int lifetime) {
        int last = sprites.size() - 1;
        return sprites.get(Math.min(last, Math.max(0, age * last / Math.max(1, lifetime))));
    }

    public String get(RandomSource random) {
        return sprites.get(random.m_188503_(sprites.size()));
    }
}
