package net.mcreator.benstitans;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.citadel.client.model.AdvancedModelBox;
import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.Entity;

/**
 * The burst drawn where a beam ends. The renderers place it 1.5 blocks short of the beam's end,
 * turn it so that the model's +Y runs along the beam, and scale it by the beam's width. The burst
 * is a core column along +Y, a bulb around the end point, and a crown of flat flares standing
 * around the axis like the blades of a star.
 */
public class DagonzillaBeamModel extends AdvancedEntityModel<Entity> {
    private final AdvancedModelBox root;
    private final AdvancedModelBox core;
    private final AdvancedModelBox bulb;
    private final AdvancedModelBox crown;
    private final AdvancedModelBox[] flares;

    public DagonzillaBeamModel() {
        this(4, 1.0F);
    }

    /**
     * flareCount blades are spread evenly over half a turn, each one a plane through the axis, so
     * they show 2 × flareCount points. flareLength scales the blades' reach along and across the
     * axis (1 reaches 2 blocks along the beam before the renderer's width scale).
     */
    protected DagonzillaBeamModel(int flareCount, float flareLength) {
        this.texWidth = 64;
        this.texHeight = 64;
        root = new AdvancedModelBox(this);
        root.setRotationPoint(0.0F, 0.0F, 0.0F);
        // Core column from the cap's origin to the beam's end (24 pixels = 1.5 blocks).
        core = new AdvancedModelBox(this);
        core.setRotationPoint(0.0F, 0.0F, 0.0F);
        core.setTextureOffset(0, 0).addBox(-4.0F, 0.0F, -4.0F, 8.0F, 24.0F, 8.0F, 0.0F, false);
        root.addChild(core);
        // The bulb is centred on the beam's end point and slightly inflated so it wraps the core.
        bulb = new AdvancedModelBox(this);
        bulb.setRotationPoint(0.0F, 24.0F, 0.0F);
        bulb.setTextureOffset(0, 32).addBox(-7.0F, -7.0F, -7.0F, 14.0F, 14.0F, 14.0F, 0.5F, false);
        root.addChild(bulb);
        crown = new AdvancedModelBox(this);
        crown.setRotationPoint(0.0F, 12.0F, 0.0F);
        root.addChild(crown);
        flares = new AdvancedModelBox[flareCount];
        float reach = 16.0F * flareLength;
        for (int i = 0; i < flareCount; i++) {
            AdvancedModelBox flare = new AdvancedModelBox(this);
            flare.setRotationPoint(0.0F, 0.0F, 0.0F);
            flare.rotateAngleY = (float) Math.PI * i / flareCount;
            // A zero-width plane: reach ahead of the crown and reach to each side of the axis.
            flare.setTextureOffset(32, 0).addBox(0.0F, -4.0F, -reach, 0.0F, 4.0F + 2.0F * reach, 2.0F * reach, 0.0F, false);
            crown.addChild(flare);
            flares[i] = flare;
        }
        this.updateDefaultPose();
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        this.parts().forEach((part) -> part.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha));
        poseStack.m_85849_();
    }

    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { }

    @Override
    public Iterable<BasicModelPart> parts() {
        return ImmutableList.of(root);
    }

    @Override
    public Iterable<AdvancedModelBox> getAllParts() {
        ImmutableList.Builder<AdvancedModelBox> all = ImmutableList.builder();
        all.add(root, core, bulb, crown);
        all.add(flares);
        return all.build();
    }
}
