// Stand-in for com.mojang.blaze3d.vertex.BufferBuilder.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    /** start a vertex batch with the given primitive mode and format */
    public void m_166779_(VertexFormat.Mode p0, VertexFormat p1) {  }
}
