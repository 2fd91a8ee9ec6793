// Stand-in for Minecraft's BufferBuilder: records the vertices of the batch begun with a mode and format.
package com.mojang.blaze3d.vertex;

public class BufferBuilder extends VertexRecorder {
    private VertexFormat.Mode mode;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building()) throw new IllegalStateException("already building");
        clear();
        this.mode = mode;
    }

    public boolean building() {
        return mode != null;
    }

    /** Ends the batch: the builder is free for the next begin. */
    void finish() {
        mode = null;
        clear();
    }
}
