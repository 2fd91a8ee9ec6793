// Stand-in for com.mojang.blaze3d.vertex.DefaultVertexFormat.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** entity format: position, colour, uv0, overlay uv1, light uv2, normal */
    public static VertexFormat f_85812_;

    /** position + colour only */
    public static VertexFormat f_85815_;
}
