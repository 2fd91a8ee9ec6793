// Stand-in for Citadel's AdvancedModelBox: a BasicModelPart with a default pose, a scale and wave helpers.
package com.github.alexthe666.citadel.client.model;

import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class AdvancedModelBox extends BasicModelPart {
    private final AdvancedEntityModel<?> model;
    private float scaleX = 1, scaleY = 1, scaleZ = 1;
    private boolean scaleChildren;
    private float defaultPointX, defaultPointY, defaultPointZ;
    private float defaultAngleX, defaultAngleY, defaultAngleZ;

    public AdvancedModelBox(AdvancedEntityModel<?> model) {
        this.model = model;
    }

    @Override
    public AdvancedModelBox setTextureOffset(int u, int v) {
        super.setTextureOffset(u, v);
        return this;
    }

    @Override
    public AdvancedModelBox addBox(float x, float y, float z, float width, float height, float depth, float inflate, boolean mirror) {
        super.addBox(x, y, z, width, height, depth, inflate, mirror);
        return this;
    }

    @Override
    protected float textureWidth() {
        return model.texWidth;
    }

    @Override
    protected float textureHeight() {
        return model.texHeight;
    }

    public void setScale(float x, float y, float z) {
        scaleX = x;
        scaleY = y;
        scaleZ = z;
    }

    /** Whether the scale also applies to the children (otherwise only to this part's own boxes). */
    public void setShouldScaleChildren(boolean scaleChildren) {
        this.scaleChildren = scaleChildren;
    }

    /** Keeps the current pivot and angles as the default pose. */
    public void updateDefaultPose() {
        defaultPointX = rotationPointX;
        defaultPointY = rotationPointY;
        defaultPointZ = rotationPointZ;
        defaultAngleX = rotateAngleX;
        defaultAngleY = rotateAngleY;
        defaultAngleZ = rotateAngleZ;
    }

    /** Puts the pivot and angles back to the default pose. */
    public void resetToDefaultPose() {
        setRotationPoint(defaultPointX, defaultPointY, defaultPointZ);
        rotateAngleX = defaultAngleX;
        rotateAngleY = defaultAngleY;
        rotateAngleZ = defaultAngleZ;
    }

    @Override
    public void translateAndRotate(PoseStack poseStack) {
        super.translateAndRotate(poseStack);
        if (scaleChildren) poseStack.m_85841_(scaleX, scaleY, scaleZ);
    }

    @Override
    protected void renderBoxes(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        boolean ownScale = !scaleChildren && (scaleX != 1 || scaleY != 1 || scaleZ != 1);
        if (ownScale) {
            poseStack.m_85836_();
            poseStack.m_85841_(scaleX, scaleY, scaleZ);
        }
        super.renderBoxes(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
        if (ownScale) poseStack.m_85849_();
    }

    /**
     * Wave on X: cos(limbSwing * speed + offset) * degree * limbSwingAmount (negated when inverted),
     * plus weight * limbSwingAmount.
     */
    public void walk(float speed, float degree, boolean invert, float offset, float weight, float limbSwing, float limbSwingAmount) {
        rotateAngleX += wave(speed, degree, invert, offset, weight, limbSwing, limbSwingAmount);
    }

    /** The same wave on Y. */
    public void swing(float speed, float degree, boolean invert, float offset, float weight, float limbSwing, float limbSwingAmount) {
        rotateAngleY += wave(speed, degree, invert, offset, weight, limbSwing, limbSwingAmount);
    }

    /** The same wave on Z. */
    public void flap(float speed, float degree, boolean invert, float offset, float weight, float limbSwing, float limbSwingAmount) {
        rotateAngleZ += wave(speed, degree, invert, offset, weight, limbSwing, limbSwingAmount);
    }

    /**
     * Moves the pivot up and down: sin(limbSwing * speed) * degree * limbSwingAmount; with bounce it
     * only ever lifts.
     */
    public void bob(float speed, float degree, boolean bounce, float limbSwing, float limbSwingAmount) {
        float offset = (float) Math.sin(limbSwing * speed) * degree * limbSwingAmount;
        rotationPointY += bounce ? -Math.abs(offset) : offset;
    }

    private static float wave(float speed, float degree, boolean invert, float offset, float weight, float limbSwing, float limbSwingAmount) {
        float value = (float) Math.cos(limbSwing * speed + offset) * degree * limbSwingAmount;
        return (invert ? -value : value) + weight * limbSwingAmount;
    }
}
