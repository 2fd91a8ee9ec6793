// Stand-in for Minecraft's MultiBufferSource: a consumer per RenderType; BufferSource records what was drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.RecordedVertex;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexRecorder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Keeps the vertices given for each RenderType (by identity, in order of first use). */
    public static class BufferSource implements MultiBufferSource {
        private final Map<RenderType, VertexRecorder> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            if (type == null) throw new NullPointerException("render type");
            return buffers.computeIfAbsent(type, t -> new VertexRecorder());
        }

        /** "Draws" the pending batches: nothing to draw; the record stays. */
        public void m_109911_() {
        }

        /** Every RenderType asked for, in order of first use. */
        public List<RenderType> renderTypes() {
            return List.copyOf(buffers.keySet());
        }

        /** The vertices given for this type (empty when it was never asked for). */
        public List<RecordedVertex> vertices(RenderType type) {
            VertexRecorder recorder = buffers.get(type);
            return recorder == null ? List.of() : recorder.vertices();
        }

        /** The vertices of every type with this name, in order of first use of each type. */
        public List<RecordedVertex> vertices(String typeName) {
            List<RecordedVertex> out = new ArrayList<>();
            buffers.forEach((type, recorder) -> {
                if (type.name().equals(typeName)) out.addAll(recorder.vertices());
            });
            return Collections.unmodifiableList(out);
        }

        /** The types drawn with this texture. */
        public List<RenderType> renderTypesWithTexture(ResourceLocation texture) {
            return buffers.keySet().stream().filter(t -> texture.equals(t.texture())).toList();
        }

        /** Textures of every type asked for, without repeats. */
        public List<ResourceLocation> textures() {
            return buffers.keySet().stream().map(RenderType::texture).filter(t -> t != null).distinct().toList();
        }

        public int vertexCount() {
            return buffers.values().stream().mapToInt(VertexRecorder::vertexCount).sum();
        }

        /** Forgets everything recorded. */
        public void clear() {
            buffers.clear();
        }
    }
}
