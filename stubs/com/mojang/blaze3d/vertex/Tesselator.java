// Stand-in for Minecraft's Tesselator: one shared BufferBuilder; end() "draws" by keeping the batch.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    private final List<Batch> drawn = new ArrayList<>();

    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    public BufferBuilder m_85915_() {
        return builder;
    }

    public void m_85914_() {
        if (!builder.building()) throw new IllegalStateException("not building");
        drawn.add(new Batch(List.copyOf(builder.vertices()), RenderSystem.blendSource(), RenderSystem.blendDest()));
        builder.finish();
    }

    /** Every batch drawn so far, in order. */
    public List<Batch> drawnBatches() {
        return Collections.unmodifiableList(drawn);
    }

    public void clearDrawn() {
        drawn.clear();
    }

    /** A drawn batch with the blend state it was drawn under. */
    public record Batch(List<RecordedVertex> vertices, GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {
    }
}
