// Stand-in helper: one vertex as a recording VertexConsumer kept it (position already transformed).
package com.mojang.blaze3d.vertex;

public record RecordedVertex(float x, float y, float z, float r, float a) {
}
