// Stand-in for Minecraft's DefaultVertexFormat: the two named layouts the mod draws with.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** position, colour, uv, overlay, light, normal */
    public static final VertexFormat f_85812_ = new VertexFormat("new_entity");

    /** position and colour */
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
}
