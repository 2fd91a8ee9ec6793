// Stand-in for Minecraft's BlockHitResult: where a ray hit a block, or where it ended when it hit none.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    private final boolean miss;

    public BlockHitResult(Vec3 location, boolean miss) {
        super(location);
        this.miss = miss;
    }

    @Override
    public HitResult.Type m_6662_() {
        return miss ? HitResult.Type.MISS : HitResult.Type.BLOCK;
    }

    @Override
    public String toString() {
        return (miss ? "miss at " : "block hit at ") + m_82450_();
    }
}
