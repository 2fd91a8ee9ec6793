// Stand-in for Minecraft's HumanoidModel: head, body, two arms, two legs; arm poses the mod can set.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head, body, rightArm, leftArm, rightLeg, leftLeg;
    /** left arm pose */
    public HumanoidModel.ArmPose f_102815_ = ArmPose.EMPTY;
    /** right arm pose */
    public HumanoidModel.ArmPose f_102816_ = ArmPose.EMPTY;

    public HumanoidModel(ModelPart root) {
        head = root.m_171324_("head");
        body = root.m_171324_("body");
        rightArm = root.m_171324_("right_arm");
        leftArm = root.m_171324_("left_arm");
        rightLeg = root.m_171324_("right_leg");
        leftLeg = root.m_171324_("left_leg");
    }

    /** The humanoid mesh on a 64x64 skin; slim arms are 3 wide instead of 4. */
    public static LayerDefinition createLayer(boolean slim) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        float arm = slim ? 3 : 4;
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -8, -4, 8, 8, 8), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4, 0, -2, 8, 12, 4), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(1 - arm, -2, -2, arm, 12, 4), PartPose.m_171419_(-5, 2, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171481_(-1, -2, -2, arm, 12, 4), PartPose.m_171419_(5, 2, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(-1.9f, 12, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(1.9f, 12, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (ModelPart part : parts()) part.yRot = part.zRot = 0;
        head.yRot = (float) Math.toRadians(netHeadYaw);
        head.xRot = (float) Math.toRadians(headPitch);
        // Arms and legs swing in opposite phase with the walk.
        float swing = (float) Math.cos(limbSwing * 0.6f) * limbSwingAmount;
        // Vanilla swings at limbSwing * 0.6662, with the arms at 1.0 times the amount and the legs
        // at 1.4; this stub uses 0.6, 1.0 and 1.2.
        rightArm.xRot = swing;
        leftArm.xRot = -swing;
        rightLeg.xRot = -swing * 1.2f;
        leftLeg.xRot = swing * 1.2f;
        // A drawn bow holds the arm straight out along the look direction.
        if (f_102816_ == ArmPose.BOW_AND_ARROW) {
            rightArm.xRot = head.xRot - (float) Math.PI / 2;
            rightArm.yRot = head.yRot - 0.1f;
        }
        if (f_102815_ == ArmPose.BOW_AND_ARROW) {
            leftArm.xRot = head.xRot - (float) Math.PI / 2;
            leftArm.yRot = head.yRot + 0.1f;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        // The baby flag is not read here, so nothing is scaled; vanilla shrinks the parts when it
        // is set.
        for (ModelPart part : parts()) part.m_104306_(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
    }

    private List<ModelPart> parts() {
        return List.of(head, body, rightArm, leftArm, rightLeg, leftLeg);
    }

    public enum ArmPose {
        EMPTY, BOW_AND_ARROW
    }
}
