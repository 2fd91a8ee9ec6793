// Stand-in for Citadel's AdvancedEntityModel: an EntityModel of AdvancedModelBoxes with default pose and wave helpers.
package com.github.alexthe666.citadel.client.model;

import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public abstract class AdvancedEntityModel<T extends Entity> extends EntityModel<T> {
    /** texture size the boxes map onto; set before the boxes are added */
    public int texWidth = 64;
    public int texHeight = 32;

    /** The parts drawn directly (their children come with them). */
    public abstract Iterable<BasicModelPart> parts();

    /** Every box, for the default pose. */
    public abstract Iterable<AdvancedModelBox> getAllParts();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        for (BasicModelPart part : parts()) part.render(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
    }

    /** Keeps every box's current pose as its default. */
    public void updateDefaultPose() {
        getAllParts().forEach(AdvancedModelBox::updateDefaultPose);
    }

    public void resetToDefaultPose() {
        getAllParts().forEach(AdvancedModelBox::resetToDefaultPose);
    }

    public void walk(AdvancedModelBox box, float speed, float degree, boolean invert, float offset, float weight, float limbSwing, float limbSwingAmount) {
        box.walk(speed, degree, invert, offset, weight, limbSwing, limbSwingAmount);
    }

    public void swing(AdvancedModelBox box, float speed, float degree, boolean invert, float offset, float weight, float limbSwing, float limbSwingAmount) {
        box.swing(speed, degree, invert, offset, weight, limbSwing, limbSwingAmount);
    }

    public void flap(AdvancedModelBox box, float speed, float degree, boolean invert, float offset, float weight, float limbSwing, float limbSwingAmount) {
        box.flap(speed, degree, invert, offset, weight, limbSwing, limbSwingAmount);
    }

    public void bob(AdvancedModelBox box, float speed, float degree, boolean bounce, float limbSwing, float limbSwingAmount) {
        box.bob(speed, degree, bounce, limbSwing, limbSwingAmount);
    }

    /** Adds progress / divisor of the given angles to the box's rotation. */
    public void progressRotationPrev(AdvancedModelBox box, float progress, float x, float y, float z, float divisor) {
        box.rotateAngleX += progress * x / divisor;
        box.rotateAngleY += progress * y / divisor;
        box.rotateAngleZ += progress * z / divisor;
    }

    /** Adds progress / divisor of the given offsets to the box's pivot. */
    public void progressPositionPrev(AdvancedModelBox box, float progress, float x, float y, float z, float divisor) {
        box.rotationPointX += progress * x / divisor;
        box.rotationPointY += progress * y / divisor;
        box.rotationPointZ += progress * z / divisor;
    }
}
