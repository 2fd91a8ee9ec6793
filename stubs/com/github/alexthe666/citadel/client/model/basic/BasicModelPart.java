// Stand-in for Citadel's BasicModelPart: a box-holding part with a pivot, rotations and children; renders boxes as quads.
package com.github.alexthe666.citadel.client.model.basic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

public class BasicModelPart {
    /** pivot in model units (1/16 block) */
    public float rotationPointX, rotationPointY, rotationPointZ;
    /** rotation in radians, applied Z, then Y, then X */
    public float rotateAngleX, rotateAngleY, rotateAngleZ;
    public boolean showModel = true;
    private final List<ModelPart.Cube> boxes = new ArrayList<>();
    private final List<BasicModelPart> children = new ArrayList<>();
    private int textureOffsetX, textureOffsetY;

    public void setRotationPoint(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    /** Texture offset for the boxes added after it. */
    public BasicModelPart setTextureOffset(int u, int v) {
        textureOffsetX = u;
        textureOffsetY = v;
        return this;
    }

    /** Adds a box: corner, size, growth on every side, mirrored texture. */
    public BasicModelPart addBox(float x, float y, float z, float width, float height, float depth, float inflate, boolean mirror) {
        boxes.add(new ModelPart.Cube(textureOffsetX, textureOffsetY, x, y, z, width, height, depth, inflate, mirror, textureWidth(), textureHeight()));
        return this;
    }

    public void addChild(BasicModelPart child) {
        children.add(child);
    }

    protected float textureWidth() {
        return 64;
    }

    protected float textureHeight() {
        return 32;
    }

    /** Moves the pose to this part's pivot and turns it by the part's angles. */
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.m_252880_(rotationPointX / 16f, rotationPointY / 16f, rotationPointZ / 16f);
        ModelPart.applyRotation(poseStack, rotateAngleX, rotateAngleY, rotateAngleZ);
    }

    /** Draws the boxes and then the children, unless hidden: light, overlay, r, g, b, a. */
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        if (!showModel) return;
        poseStack.m_85836_();
        translateAndRotate(poseStack);
        renderBoxes(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
        for (BasicModelPart child : children) child.render(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
        poseStack.m_85849_();
    }

    protected void renderBoxes(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        for (ModelPart.Cube box : boxes) box.emit(poseStack.m_85850_(), consumer, packedLight, packedOverlay, r, g, b, a);
    }
}
