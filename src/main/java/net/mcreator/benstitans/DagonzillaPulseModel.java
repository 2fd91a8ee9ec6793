/*
 * Defines a client model of four identical cube shells, each with a different rotation, which
 * draws nothing through the standard render method and is drawn by renderPulse instead.
 * renderPulse nests the shells at 100%, 80%, 60% and 40% of a given scale with one shared alpha.
 * createBodyLayer builds the geometry the constructor looks up by the names body1 to body4, so
 * those names must match in both places.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class DagonzillaPulseModel<T extends Entity> extends EntityModel<T> {
    /**
     * Identifies the layer whose definition, from createBodyLayer, supplies the root passed to the
     * constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("benstitans", "dagonzilla_pulse"), "main");
    private final ModelPart body1;
    private final ModelPart body2;
    private final ModelPart body3;
    private final ModelPart body4;

    public DagonzillaPulseModel(ModelPart root) {
        // Each lookup uses a name created in createBodyLayer, and changing a name on only one side
        // breaks construction.
        this.body1 = root.m_171324_("body1");
        this.body2 = root.m_171324_("body2");
        this.body3 = root.m_171324_("body3");
        this.body4 = root.m_171324_("body4");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // All four cubes span -32 to 32 on every axis around the origin. They differ only in their
        // rotations of 0, 90, 180 and 270 degrees, applied to all three axes at once.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Each body is a 64x64x64 cube shell

        // BODY 1: Base Layer (No rotation)
        partdefinition.m_171599_("body1", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171481_(-32.0F, -32.0F, -32.0F, 64.0F, 64.0F, 64.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // BODY 2: Second Shell
        partdefinition.m_171599_("body2", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171481_(-32.0F, -32.0F, -32.0F, 64.0F, 64.0F, 64.0F),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.5707964F, 1.5707964F, 1.5707964F)); // 90 degrees

        // BODY 3: Third Shell
        partdefinition.m_171599_("body3", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171481_(-32.0F, -32.0F, -32.0F, 64.0F, 64.0F, 64.0F),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1415927F, 3.1415927F, 3.1415927F)); // 180 degrees

        // BODY 4: Fourth Shell
        partdefinition.m_171599_("body4", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171481_(-32.0F, -32.0F, -32.0F, 64.0F, 64.0F, 64.0F),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 4.712389F, 4.712389F, 4.712389F)); // 270 degrees

        // Every cube passes 0,0 to m_171514_ against this 64 by 64 size, so all four shells share
        // one texture mapping.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) { }

    public void renderPulse(PoseStack poseStack, VertexConsumer buffer, int packedLight, float scale, float alpha) {
        // Each shell is scaled inside its own m_85836_ and m_85849_ pair, so the sizes do not
        // compound; scale 2 gives 2, 1.6, 1.2 and 0.8, with the smaller shells nested inside the
        // outer one.
        poseStack.m_85836_();
        poseStack.m_85841_(scale, scale, scale);
        // The color is fixed at white, only alpha varies, and the light value comes from the
        // caller.
        this.body1.m_104306_(poseStack, buffer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
        poseStack.m_85849_();

        poseStack.m_85836_();
        poseStack.m_85841_(scale * 0.8F, scale * 0.8F, scale * 0.8F);
        this.body2.m_104306_(poseStack, buffer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
        poseStack.m_85849_();

        poseStack.m_85836_();
        poseStack.m_85841_(scale * 0.6F, scale * 0.6F, scale * 0.6F);
        this.body3.m_104306_(poseStack, buffer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
        poseStack.m_85849_();

        poseStack.m_85836_();
        poseStack.m_85841_(scale * 0.4F, scale * 0.4F, scale * 0.4F);
        this.body4.m_104306_(poseStack, buffer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
        poseStack.m_85849_();
    }
}
