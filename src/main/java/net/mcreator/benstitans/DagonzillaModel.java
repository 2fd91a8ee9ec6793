package net.mcreator.benstitans;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;
import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.citadel.client.model.AdvancedModelBox;
import com.github.alexthe666.citadel.client.model.ModelAnimator;
import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/**
 * The base titan: an upright biped leaning slightly forward, its head about 8 blocks up and its
 * five-segment tail lying back along the ground for some 14 blocks, one segment per tail part of
 * the entity. Units are pixels (16 to a block), Y points down and the head faces -Z; y = 24 is the
 * ground line. Dorsal plates are extra boxes on the body, chest, neck and tail segments, so they
 * light up with their segment in the glow passes. The default angles of body, chest, neck and head
 * add up to zero, so the head looks level at rest.
 */
public class DagonzillaModel extends AdvancedEntityModel<DagonzillaEntity> {
    private static final float DEG_TO_RAD = (float) Math.PI / 180F;
    /**
     * Default forward lean of the body. The tail takes back whatever the body turns beyond it, so
     * the tail keeps following the entity's tail parts while the body bends.
     */
    private static final float BODY_LEAN = 0.15F;
    /**
     * Stride speed of the walk cycle: one full stride every 2π / 0.22, about 29 units of
     * limbSwing.
     */
    private static final float WALK_SPEED = 0.22F;
    private static final float SWIM_SPEED = 0.3F;
    /**
     * No tail segment bends more than this (degrees) against the one before it.
     */
    private static final float MAX_TAIL_BEND = 70.0F;
    /**
     * tail1's pitch bend (degrees) at full swim, see positionTail.
     */
    private static final float SWIM_TAIL_BEND = -50.0F;
    /**
     * Mouth point in the head's frame, in blocks: between the snout and the jaw, at the snout's
     * front.
     */
    private static final float MOUTH_X = 0.0F;
    private static final float MOUTH_Y = 3.0F / 16.0F;
    private static final float MOUTH_Z = -24.0F / 16.0F;
    /**
     * The model's origin sits 1.5 blocks above its ground line (24 pixels).
     */
    private static final float GROUND_LINE = 1.5F;
    /**
     * A young titan is drawn at the entity's own young scale, with a head 1.4 times larger.
     */
    private static final float YOUNG_SCALE = 0.15F;
    private static final float YOUNG_HEAD_SCALE = 1.4F;
    /**
     * Glow progress at or above WAVE_MODE is the travelling wave: the progress minus WAVE_MODE is
     * the time into a WAVE_PERIOD cycle.
     */
    private static final float WAVE_MODE = 1000.0F;
    private static final float WAVE_PERIOD = 30.0F;
    /**
     * Half-width of the wave's crest, in segments.
     */
    private static final float WAVE_WIDTH = 2.0F;
    /**
     * Width of the soft front of the fill, in segments.
     */
    private static final float FILL_EDGE = 1.5F;

    private final AdvancedModelBox root;
    private final AdvancedModelBox body;
    private final AdvancedModelBox rightLeg;
    private final AdvancedModelBox leftLeg;
    private final AdvancedModelBox tail1;
    private final AdvancedModelBox tail2;
    private final AdvancedModelBox tail3;
    private final AdvancedModelBox tail4;
    private final AdvancedModelBox tail5;
    private final AdvancedModelBox chest;
    private final AdvancedModelBox rightArm;
    private final AdvancedModelBox leftArm;
    private final AdvancedModelBox neck;
    private final AdvancedModelBox head;
    private final AdvancedModelBox jaw;
    private final ModelAnimator animator;
    /**
     * Glow order, from the tail tip (index 0) to the head.
     */
    private final GlowSegment[] glowSegments;

    public DagonzillaModel() {
        this.texWidth = 256;
        this.texHeight = 256;
        // Hips, 3.5 blocks above the ground line. Legs and body hang from here.
        root = new AdvancedModelBox(this);
        root.setRotationPoint(0.0F, -32.0F, 0.0F);
        body = new AdvancedModelBox(this);
        body.setRotationPoint(0.0F, 0.0F, 0.0F);
        body.rotateAngleX = BODY_LEAN;
        body.setTextureOffset(0, 0).addBox(-17.0F, -40.0F, -16.0F, 34.0F, 44.0F, 32.0F, 0.0F, false);
        body.setTextureOffset(200, 0).addBox(-1.0F, -38.0F, 15.0F, 2.0F, 10.0F, 12.0F, 0.0F, false);
        body.setTextureOffset(200, 24).addBox(-1.0F, -26.0F, 15.0F, 2.0F, 12.0F, 15.0F, 0.0F, false);
        body.setTextureOffset(200, 52).addBox(-1.0F, -13.0F, 15.0F, 2.0F, 10.0F, 12.0F, 0.0F, false);
        root.addChild(body);
        // Each leg is thigh, shin and foot in one box group; the sole is 56 below the hip.
        rightLeg = new AdvancedModelBox(this);
        rightLeg.setRotationPoint(-18.0F, 0.0F, 2.0F);
        rightLeg.setTextureOffset(0, 76).addBox(-9.0F, -8.0F, -11.0F, 18.0F, 34.0F, 22.0F, 0.0F, false);
        rightLeg.setTextureOffset(0, 132).addBox(-7.0F, 26.0F, -5.0F, 14.0F, 24.0F, 14.0F, 0.0F, false);
        rightLeg.setTextureOffset(0, 170).addBox(-9.0F, 50.0F, -14.0F, 18.0F, 6.0F, 24.0F, 0.0F, false);
        root.addChild(rightLeg);
        leftLeg = new AdvancedModelBox(this);
        leftLeg.setRotationPoint(18.0F, 0.0F, 2.0F);
        leftLeg.setTextureOffset(0, 76).addBox(-9.0F, -8.0F, -11.0F, 18.0F, 34.0F, 22.0F, 0.0F, true);
        leftLeg.setTextureOffset(0, 132).addBox(-7.0F, 26.0F, -5.0F, 14.0F, 24.0F, 14.0F, 0.0F, true);
        leftLeg.setTextureOffset(0, 170).addBox(-9.0F, 50.0F, -14.0F, 18.0F, 6.0F, 24.0F, 0.0F, true);
        root.addChild(leftLeg);
        // Tail from the lower back: tail1 slopes down about 31° in the world, tail2 about 11°, and
        // the last three run level a block and a half above the ground, tipping up at the end.
        tail1 = new AdvancedModelBox(this);
        tail1.setRotationPoint(0.0F, -4.0F, 14.0F);
        tail1.rotateAngleX = -0.70F;
        tail1.setTextureOffset(96, 76).addBox(-13.0F, -12.0F, -2.0F, 26.0F, 24.0F, 54.0F, 0.0F, false);
        tail1.setTextureOffset(200, 76).addBox(-1.0F, -20.0F, 6.0F, 2.0F, 8.0F, 40.0F, 0.0F, false);
        body.addChild(tail1);
        tail2 = new AdvancedModelBox(this);
        tail2.setRotationPoint(0.0F, 0.0F, 50.0F);
        tail2.rotateAngleX = 0.35F;
        tail2.setTextureOffset(96, 154).addBox(-10.0F, -10.0F, -2.0F, 20.0F, 20.0F, 50.0F, 0.0F, false);
        tail2.setTextureOffset(200, 124).addBox(-1.0F, -16.0F, 6.0F, 2.0F, 6.0F, 36.0F, 0.0F, false);
        tail1.addChild(tail2);
        tail3 = new AdvancedModelBox(this);
        tail3.setRotationPoint(0.0F, 0.0F, 46.0F);
        tail3.rotateAngleX = 0.15F;
        tail3.setTextureOffset(128, 0).addBox(-8.0F, -8.0F, -2.0F, 16.0F, 16.0F, 44.0F, 0.0F, false);
        tail3.setTextureOffset(200, 166).addBox(-1.0F, -13.0F, 6.0F, 2.0F, 5.0F, 30.0F, 0.0F, false);
        tail2.addChild(tail3);
        tail4 = new AdvancedModelBox(this);
        tail4.setRotationPoint(0.0F, 0.0F, 40.0F);
        tail4.rotateAngleX = 0.05F;
        tail4.setTextureOffset(96, 224).addBox(-6.0F, -6.0F, -2.0F, 12.0F, 12.0F, 40.0F, 0.0F, false);
        tail4.setTextureOffset(200, 202).addBox(-1.0F, -10.0F, 6.0F, 2.0F, 4.0F, 26.0F, 0.0F, false);
        tail3.addChild(tail4);
        tail5 = new AdvancedModelBox(this);
        tail5.setRotationPoint(0.0F, 0.0F, 38.0F);
        tail5.rotateAngleX = 0.06F;
        tail5.setTextureOffset(40, 200).addBox(-4.0F, -4.0F, -2.0F, 8.0F, 8.0F, 38.0F, 0.0F, false);
        tail5.setTextureOffset(200, 232).addBox(-1.0F, -7.0F, 4.0F, 2.0F, 3.0F, 24.0F, 0.0F, false);
        tail4.addChild(tail5);
        chest = new AdvancedModelBox(this);
        chest.setRotationPoint(0.0F, -38.0F, 0.0F);
        chest.rotateAngleX = 0.12F;
        chest.setTextureOffset(128, 60).addBox(-20.0F, -34.0F, -18.0F, 40.0F, 38.0F, 36.0F, 0.0F, false);
        chest.setTextureOffset(228, 0).addBox(-1.0F, -40.0F, 12.0F, 2.0F, 14.0F, 14.0F, 0.0F, false);
        chest.setTextureOffset(228, 30).addBox(-1.0F, -24.0F, 16.0F, 2.0F, 14.0F, 14.0F, 0.0F, false);
        body.addChild(chest);
        // Short arms held forward, hands a little out to the sides.
        rightArm = new AdvancedModelBox(this);
        rightArm.setRotationPoint(-20.0F, -20.0F, -12.0F);
        rightArm.rotateAngleX = -0.5F;
        rightArm.rotateAngleZ = 0.2F;
        rightArm.setTextureOffset(64, 200).addBox(-5.0F, -3.0F, -4.0F, 7.0F, 22.0F, 8.0F, 0.0F, false);
        rightArm.setTextureOffset(64, 232).addBox(-6.0F, 18.0F, -7.0F, 9.0F, 8.0F, 9.0F, 0.0F, false);
        chest.addChild(rightArm);
        leftArm = new AdvancedModelBox(this);
        leftArm.setRotationPoint(20.0F, -20.0F, -12.0F);
        leftArm.rotateAngleX = -0.5F;
        leftArm.rotateAngleZ = -0.2F;
        leftArm.setTextureOffset(64, 200).addBox(-2.0F, -3.0F, -4.0F, 7.0F, 22.0F, 8.0F, 0.0F, true);
        leftArm.setTextureOffset(64, 232).addBox(-3.0F, 18.0F, -7.0F, 9.0F, 8.0F, 9.0F, 0.0F, true);
        chest.addChild(leftArm);
        neck = new AdvancedModelBox(this);
        neck.setRotationPoint(0.0F, -28.0F, -6.0F);
        neck.rotateAngleX = 0.35F;
        neck.setTextureOffset(128, 134).addBox(-10.0F, -22.0F, -10.0F, 20.0F, 26.0F, 20.0F, 0.0F, false);
        neck.setTextureOffset(228, 60).addBox(-1.0F, -24.0F, 6.0F, 2.0F, 14.0F, 12.0F, 0.0F, false);
        chest.addChild(neck);
        // Head angle cancels body, chest and neck: 0.15 + 0.12 + 0.35 - 0.62 = 0.
        head = new AdvancedModelBox(this);
        head.setRotationPoint(0.0F, -18.0F, -4.0F);
        head.rotateAngleX = -0.62F;
        head.setTextureOffset(0, 210).addBox(-9.0F, -9.0F, -14.0F, 18.0F, 13.0F, 20.0F, 0.0F, false);
        head.setTextureOffset(160, 190).addBox(-7.0F, -5.0F, -26.0F, 14.0F, 8.0F, 12.0F, 0.0F, false);
        head.setTextureOffset(160, 180).addBox(-10.0F, -11.0F, -12.0F, 20.0F, 3.0F, 8.0F, 0.0F, false);
        neck.addChild(head);
        jaw = new AdvancedModelBox(this);
        jaw.setRotationPoint(0.0F, 3.0F, 2.0F);
        jaw.setTextureOffset(128, 224).addBox(-8.0F, 0.0F, -27.0F, 16.0F, 6.0F, 28.0F, 0.0F, false);
        head.addChild(jaw);
        this.updateDefaultPose();
        animator = ModelAnimator.create();

        // Each segment is drawn alone: its ancestors under root are replayed, and the listed
        // children (the next segment inward, or limbs) are hidden while it draws.
        glowSegments = new GlowSegment[]{
                new GlowSegment(tail5, new AdvancedModelBox[]{body, tail1, tail2, tail3, tail4}),
                new GlowSegment(tail4, new AdvancedModelBox[]{body, tail1, tail2, tail3}, tail5),
                new GlowSegment(tail3, new AdvancedModelBox[]{body, tail1, tail2}, tail4),
                new GlowSegment(tail2, new AdvancedModelBox[]{body, tail1}, tail3),
                new GlowSegment(tail1, new AdvancedModelBox[]{body}, tail2),
                new GlowSegment(body, new AdvancedModelBox[]{}, tail1, chest),
                new GlowSegment(chest, new AdvancedModelBox[]{body}, neck, rightArm, leftArm),
                new GlowSegment(neck, new AdvancedModelBox[]{body, chest}, head),
                new GlowSegment(head, new AdvancedModelBox[]{body, chest, neck})
        };
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        this.beginYoungPose(poseStack);
        this.parts().forEach((part) -> part.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha));
        this.endYoungPose();
        poseStack.m_85849_();
    }

    /**
     * Draws the body segment by segment, from the tail tip to the head, each at its own share of
     * the colour and alpha. Legs and arms never glow.
     * <p>
     * Below 1000, glowProgress is a fill: 0 lights nothing, 1 lights everything, and in between a
     * front with a soft edge of 1.5 segments runs from the tail tip toward the head. Example: at
     * 0.5 the front is at segment 4.75 of 0..8, so tail5 to tail2 are full, tail1 is at 0.5 and
     * the body and everything above it are dark.
     * <p>
     * From 1000 on it is a travelling wave: glowProgress - 1000 is the time into a 30-tick cycle.
     * One crest, four segments wide with a cosine profile, runs from beyond the tail tip to beyond
     * the head during the cycle, so both ends of the cycle are dark and it repeats without a jump.
     */
    public void renderProgressiveGlow(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float glowProgress, float r, float g, float b, float alpha) {
        poseStack.m_85836_();
        this.beginYoungPose(poseStack);
        this.root.translateAndRotate(poseStack);
        for (int i = 0; i < glowSegments.length; i++) {
            float share = glowShare(i, glowSegments.length, glowProgress);
            if (share > 0.01F) {
                glowSegments[i].render(poseStack, buffer, packedLight, packedOverlay, r * share, g * share, b * share, alpha * share);
            }
        }
        this.endYoungPose();
        poseStack.m_85849_();
    }

    /**
     * Share 0..1 of segment index (0 = tail tip) out of count for the given progress, as described
     * at renderProgressiveGlow.
     */
    private static float glowShare(int index, int count, float glowProgress) {
        if (glowProgress >= WAVE_MODE) {
            float cycle = ((glowProgress - WAVE_MODE) % WAVE_PERIOD) / WAVE_PERIOD;
            float crest = cycle * (count - 1 + 2.0F * WAVE_WIDTH) - WAVE_WIDTH;
            float distance = Math.abs(index - crest);
            if (distance >= WAVE_WIDTH) {
                return 0.0F;
            }
            return 0.5F * (1.0F + Mth.m_14089_((float) Math.PI * distance / WAVE_WIDTH));
        }
        float front = Mth.m_14036_(glowProgress, 0.0F, 1.0F) * (count - 1 + FILL_EDGE);
        return Mth.m_14036_((front - index) / FILL_EDGE, 0.0F, 1.0F);
    }

    /**
     * For a young titan: shrink the whole model about its ground line and enlarge the head. Every
     * call is paired with endYoungPose.
     */
    private void beginYoungPose(PoseStack poseStack) {
        if (this.f_102610_) {
            this.head.setScale(YOUNG_HEAD_SCALE, YOUNG_HEAD_SCALE, YOUNG_HEAD_SCALE);
            this.head.setShouldScaleChildren(true);
            this.applyYoungScale(poseStack);
        }
    }

    private void endYoungPose() {
        // The head keeps its scale between frames unless it is put back here.
        if (this.f_102610_) {
            this.head.setScale(1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Scales by YOUNG_SCALE and lifts so the ground line stays where it was: a point at the ground
     * line (1.5 below the origin) maps to itself. For 0.15 the lift is 8.5 in scaled units.
     */
    private void applyYoungScale(PoseStack poseStack) {
        poseStack.m_85841_(YOUNG_SCALE, YOUNG_SCALE, YOUNG_SCALE);
        poseStack.m_85837_(0.0D, GROUND_LINE * (1.0F - YOUNG_SCALE) / YOUNG_SCALE, 0.0D);
    }

    /**
     * Keyframes per animation, in ticks; each block adds up to the animation's length on the
     * entity. Hits line up with the entity's damage ticks: scratch and stomp land at 18, the bite
     * at 10, the tackle's throw at 75, the pulse's blast at 142. The tail whip moves only the
     * upper body here; its tail follows the entity's tail parts.
     */
    private void animate(DagonzillaEntity entity) {
        this.animator.update(entity);

        // 4 + 6 + 4 + 6 = 20
        this.animator.setAnimation(DagonzillaEntity.ANIMATION_SPEAK);
        this.animator.startKeyframe(4);
        this.animator.rotate(neck, rad(-8), 0F, 0F);
        this.animator.rotate(head, rad(-6), 0F, 0F);
        this.animator.endKeyframe();
        this.animator.startKeyframe(6);
        this.animator.rotate(neck, rad(4), 0F, 0F);
        this.animator.rotate(head, rad(-15), 0F, 0F);
        this.animator.rotate(jaw, rad(30), 0F, 0F);
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(4);
        this.animator.resetKeyframe(6);

        // Rear back, then lunge with the jaw wide: 8 + 2 + 10 + 35 + 25 = 80. The sound starts at
        // 5.
        this.animator.setAnimation(DagonzillaEntity.ANIMATION_ROAR_1);
        this.animator.startKeyframe(8);
        this.animator.rotate(chest, rad(-10), 0F, 0F);
        this.animator.rotate(neck, rad(-15), 0F, 0F);
        this.animator.rotate(head, rad(-10), 0F, 0F);
        this.animator.rotate(jaw, rad(10), 0F, 0F);
        this.animator.rotate(rightArm, rad(-20), 0F, rad(15));
        this.animator.rotate(leftArm, rad(-20), 0F, rad(-15));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(2);
        this.animator.startKeyframe(10);
        this.animator.move(neck, 0F, 2F, -4F);
        this.animator.rotate(body, rad(6), 0F, 0F);
        this.animator.rotate(chest, rad(8), 0F, 0F);
        this.animator.rotate(neck, rad(12), 0F, 0F);
        this.animator.rotate(head, rad(-30), 0F, 0F);
        this.animator.rotate(jaw, rad(55), 0F, 0F);
        this.animator.rotate(rightArm, rad(-35), 0F, rad(35));
        this.animator.rotate(leftArm, rad(-35), 0F, rad(-35));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(35);
        this.animator.resetKeyframe(25);

        // Roar to the sky: 12 + 8 + 35 + 25 = 80.
        this.animator.setAnimation(DagonzillaEntity.ANIMATION_ROAR_2);
        this.animator.startKeyframe(12);
        this.animator.rotate(body, rad(-5), 0F, 0F);
        this.animator.rotate(chest, rad(-15), 0F, 0F);
        this.animator.rotate(neck, rad(-25), 0F, 0F);
        this.animator.rotate(head, rad(-30), 0F, 0F);
        this.animator.rotate(jaw, rad(20), 0F, 0F);
        this.animator.endKeyframe();
        this.animator.startKeyframe(8);
        this.animator.move(neck, 0F, -3F, 3F);
        this.animator.rotate(body, rad(-8), 0F, 0F);
        this.animator.rotate(chest, rad(-18), 0F, 0F);
        this.animator.rotate(neck, rad(-30), 0F, 0F);
        this.animator.rotate(head, rad(-45), 0F, 0F);
        this.animator.rotate(jaw, rad(60), 0F, 0F);
        this.animator.rotate(rightArm, rad(-40), 0F, rad(25));
        this.animator.rotate(leftArm, rad(-40), 0F, rad(-25));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(35);
        this.animator.resetKeyframe(25);

        // The two scratches mirror each other: Y and Z angles and X moves change sign.
        // 10 + 4 + 5 + 6 + 10 = 35, the swipe ends at 19 just after the hit at 18.
        this.scratch(DagonzillaEntity.ANIMATION_RIGHT_SCRATCH, rightArm, leftArm, 1.0F);
        this.scratch(DagonzillaEntity.ANIMATION_LEFT_SCRATCH, leftArm, rightArm, -1.0F);

        // The entity turns the body 170° during the whip, to the left for the right whip (side -1)
        // and to the right for the left one; the upper body leads the turn.
        // 8 + 2 + 8 + 7 + 15 = 40.
        this.tailWhip(DagonzillaEntity.ANIMATION_RIGHT_TAIL, -1.0F);
        this.tailWhip(DagonzillaEntity.ANIMATION_LEFT_TAIL, 1.0F);

        // Stomps: the named leg is raised and brought down at 18. 10 + 4 + 4 + 7 + 10 = 35.
        this.stomp(DagonzillaEntity.ANIMATION_RIGHT_STOMP, rightLeg, leftLeg, -1.0F);
        this.stomp(DagonzillaEntity.ANIMATION_LEFT_STOMP, leftLeg, rightLeg, 1.0F);

        // Draw back with the jaw open, snap shut at 10 with the head thrust forward.
        // 5 + 5 + 5 + 10 = 25.
        this.animator.setAnimation(DagonzillaEntity.ANIMATION_BITE);
        this.animator.startKeyframe(5);
        this.animator.rotate(chest, rad(-6), 0F, 0F);
        this.animator.rotate(neck, rad(-15), 0F, 0F);
        this.animator.rotate(head, rad(-20), 0F, 0F);
        this.animator.rotate(jaw, rad(45), 0F, 0F);
        this.animator.endKeyframe();
        this.animator.startKeyframe(5);
        this.animator.move(neck, 0F, 4F, -10F);
        this.animator.rotate(body, rad(8), 0F, 0F);
        this.animator.rotate(chest, rad(15), 0F, 0F);
        this.animator.rotate(neck, rad(30), 0F, 0F);
        this.animator.rotate(head, rad(-15), 0F, 0F);
        this.animator.rotate(jaw, rad(2), 0F, 0F);
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(5);
        this.animator.resetKeyframe(10);

        // Rear up and draw in while the glow fills, then bring the head down and forward to aim
        // before the beam starts after 115. 20 + 60 + 30 + 5 + 5 = 120.
        this.animator.setAnimation(DagonzillaEntity.ANIMATION_PREPARE_BREATH);
        this.animator.startKeyframe(20);
        this.animator.rotate(chest, rad(-8), 0F, 0F);
        this.animator.rotate(neck, rad(-12), 0F, 0F);
        this.animator.rotate(head, rad(-15), 0F, 0F);
        this.animator.rotate(rightArm, rad(-15), 0F, rad(30));
        this.animator.rotate(leftArm, rad(-15), 0F, rad(-30));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(60);
        this.animator.startKeyframe(30);
        this.animator.move(neck, 0F, 2F, -4F);
        this.animator.rotate(chest, rad(10), 0F, 0F);
        this.animator.rotate(neck, rad(15), 0F, 0F);
        this.animator.rotate(head, rad(-20), 0F, 0F);
        this.animator.rotate(jaw, rad(25), 0F, 0F);
        this.animator.rotate(rightArm, rad(10), 0F, rad(20));
        this.animator.rotate(leftArm, rad(10), 0F, rad(-20));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(5);
        this.animator.resetKeyframe(5);

        // Hunch and gather while the charge builds, burst open at the blast (142), hold, settle.
        // 30 + 60 + 42 + 10 + 18 + 10 = 170.
        this.animator.setAnimation(DagonzillaEntity.ANIMATION_NUCLEAR_PULSE);
        this.animator.startKeyframe(30);
        this.animator.move(root, 0F, 4F, 0F);
        this.animator.rotate(body, rad(10), 0F, 0F);
        this.animator.rotate(chest, rad(12), 0F, 0F);
        this.animator.rotate(neck, rad(10), 0F, 0F);
        this.animator.rotate(head, rad(5), 0F, 0F);
        this.animator.rotate(rightArm, rad(-30), rad(-25), rad(-15));
        this.animator.rotate(leftArm, rad(-30), rad(25), rad(15));
        this.animator.rotate(rightLeg, rad(-12), 0F, rad(6));
        this.animator.rotate(leftLeg, rad(-12), 0F, rad(-6));
        this.animator.endKeyframe();
        this.animator.startKeyframe(60);
        this.animator.move(root, 0F, 8F, 0F);
        this.animator.rotate(body, rad(16), 0F, 0F);
        this.animator.rotate(chest, rad(18), 0F, 0F);
        this.animator.rotate(neck, rad(14), 0F, 0F);
        this.animator.rotate(head, rad(8), 0F, 0F);
        this.animator.rotate(jaw, rad(10), 0F, 0F);
        this.animator.rotate(rightArm, rad(-45), rad(-35), rad(-20));
        this.animator.rotate(leftArm, rad(-45), rad(35), rad(20));
        this.animator.rotate(rightLeg, rad(-20), 0F, rad(8));
        this.animator.rotate(leftLeg, rad(-20), 0F, rad(-8));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(42);
        this.animator.startKeyframe(10);
        this.animator.move(root, 0F, -2F, 0F);
        this.animator.rotate(body, rad(-12), 0F, 0F);
        this.animator.rotate(chest, rad(-20), 0F, 0F);
        this.animator.rotate(neck, rad(-25), 0F, 0F);
        this.animator.rotate(head, rad(-30), 0F, 0F);
        this.animator.rotate(jaw, rad(60), 0F, 0F);
        this.animator.rotate(rightArm, rad(-20), rad(20), rad(70));
        this.animator.rotate(leftArm, rad(-20), rad(-20), rad(-70));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(18);
        this.animator.resetKeyframe(10);

        // Crouch and wind up (the entity swings round fast until 15), charge bent low with the
        // arms reaching, heave up and throw at 75. 15 + 45 + 15 + 5 + 10 = 90.
        this.animator.setAnimation(DagonzillaEntity.ANIMATION_TRAMPLE);
        this.animator.startKeyframe(15);
        this.animator.move(root, 0F, 4F, 0F);
        this.animator.rotate(body, rad(25), 0F, 0F);
        this.animator.rotate(chest, rad(10), 0F, 0F);
        this.animator.rotate(neck, rad(-10), 0F, 0F);
        this.animator.rotate(head, rad(-20), 0F, 0F);
        this.animator.rotate(jaw, rad(25), 0F, 0F);
        this.animator.rotate(rightArm, rad(-55), rad(15), 0F);
        this.animator.rotate(leftArm, rad(-55), rad(-15), 0F);
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(45);
        this.animator.startKeyframe(15);
        this.animator.move(root, 0F, 2F, 0F);
        this.animator.rotate(body, rad(-10), 0F, 0F);
        this.animator.rotate(chest, rad(-15), 0F, 0F);
        this.animator.rotate(neck, rad(-10), 0F, 0F);
        this.animator.rotate(head, rad(-15), 0F, 0F);
        this.animator.rotate(jaw, rad(40), 0F, 0F);
        this.animator.rotate(rightArm, rad(-120), rad(-20), rad(10));
        this.animator.rotate(leftArm, rad(-120), rad(20), rad(-10));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(5);
        this.animator.resetKeyframe(10);
    }

    /**
     * One scratch. side is 1 for the right arm and -1 for the left one; the chest winds up away
     * from the striking arm and swings through toward it.
     */
    private void scratch(Animation animation, AdvancedModelBox strikingArm, AdvancedModelBox otherArm, float side) {
        this.animator.setAnimation(animation);
        this.animator.startKeyframe(10);
        this.animator.rotate(chest, rad(-8), rad(20 * side), 0F);
        this.animator.rotate(neck, 0F, rad(-10 * side), 0F);
        this.animator.rotate(strikingArm, rad(-100), rad(30 * side), rad(20 * side));
        this.animator.rotate(otherArm, rad(15), rad(10 * side), 0F);
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(4);
        this.animator.startKeyframe(5);
        this.animator.move(chest, 3F * side, 2F, -6F);
        this.animator.move(strikingArm, 0F, 0F, -6F);
        this.animator.rotate(body, rad(6), rad(-10 * side), 0F);
        this.animator.rotate(chest, rad(12), rad(-25 * side), 0F);
        this.animator.rotate(neck, rad(5), rad(15 * side), 0F);
        this.animator.rotate(strikingArm, rad(-20), rad(-45 * side), rad(-10 * side));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(6);
        this.animator.resetKeyframe(10);
    }

    /**
     * One tail whip. side is the entity's turn direction: +1 turns right, -1 left.
     */
    private void tailWhip(Animation animation, float side) {
        this.animator.setAnimation(animation);
        this.animator.startKeyframe(8);
        this.animator.move(root, 0F, 3F, 0F);
        this.animator.rotate(body, rad(8), rad(-10 * side), 0F);
        this.animator.rotate(chest, 0F, rad(-10 * side), 0F);
        this.animator.rotate(rightLeg, rad(-10), 0F, 0F);
        this.animator.rotate(leftLeg, rad(-10), 0F, 0F);
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(2);
        this.animator.startKeyframe(8);
        this.animator.move(root, 0F, 2F, 0F);
        this.animator.rotate(body, rad(5), rad(15 * side), rad(-6 * side));
        this.animator.rotate(chest, 0F, rad(20 * side), 0F);
        this.animator.rotate(neck, 0F, rad(-15 * side), 0F);
        this.animator.rotate(head, 0F, rad(-15 * side), 0F);
        this.animator.rotate(rightArm, 0F, 0F, rad(30));
        this.animator.rotate(leftArm, 0F, 0F, rad(-30));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(7);
        this.animator.resetKeyframe(15);
    }

    /**
     * One stomp. side is +1 when the raised leg is the left one (+X), -1 for the right one; the
     * body leans onto the standing leg while the other is up.
     */
    private void stomp(Animation animation, AdvancedModelBox raisedLeg, AdvancedModelBox standingLeg, float side) {
        this.animator.setAnimation(animation);
        this.animator.startKeyframe(10);
        this.animator.move(raisedLeg, 0F, -18F, -6F);
        this.animator.rotate(raisedLeg, rad(-50), 0F, 0F);
        this.animator.rotate(standingLeg, 0F, 0F, rad(6 * side));
        this.animator.rotate(body, rad(-8), 0F, rad(8 * side));
        this.animator.rotate(chest, rad(-6), 0F, 0F);
        this.animator.rotate(neck, rad(8), 0F, 0F);
        this.animator.rotate(rightArm, rad(-25), 0F, rad(20));
        this.animator.rotate(leftArm, rad(-25), 0F, rad(-20));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(4);
        this.animator.startKeyframe(4);
        this.animator.move(root, 0F, 5F, 0F);
        this.animator.move(raisedLeg, 0F, -5F, -8F);
        this.animator.rotate(raisedLeg, rad(-15), 0F, 0F);
        this.animator.rotate(standingLeg, rad(8), 0F, 0F);
        this.animator.rotate(body, rad(12), 0F, 0F);
        this.animator.rotate(chest, rad(8), 0F, 0F);
        this.animator.rotate(neck, rad(10), 0F, 0F);
        this.animator.rotate(head, rad(-12), 0F, 0F);
        this.animator.rotate(jaw, rad(20), 0F, 0F);
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(7);
        this.animator.resetKeyframe(10);
    }

    @Override
    public void m_6973_(DagonzillaEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Everything below adds to the boxes' angles and pivots, so they start from the default
        // pose each frame.
        this.resetToDefaultPose();
        this.animate(entity);
        float partialTick = ageInTicks - entity.f_19797_;
        float swimProgress = entity.m_20998_(partialTick);
        float groundAmount = limbSwingAmount * (1.0F - swimProgress);
        float swimAmount = limbSwingAmount * swimProgress;
        float beamProgress = entity.getBeamProgress(partialTick);

        // In water the whole model takes the entity's pitch and lies down into a swimming pose:
        // the body near level, neck and head turned back to look ahead, legs and arms trailing.
        this.root.rotateAngleX += entity.m_146909_() * DEG_TO_RAD * swimProgress;
        this.progressRotationPrev(body, swimProgress, rad(70), 0F, 0F, 1F);
        this.progressRotationPrev(chest, swimProgress, rad(5), 0F, 0F, 1F);
        this.progressRotationPrev(neck, swimProgress, rad(-35), 0F, 0F, 1F);
        this.progressRotationPrev(head, swimProgress, rad(-40), 0F, 0F, 1F);
        this.progressRotationPrev(rightLeg, swimProgress, rad(70), 0F, rad(10), 1F);
        this.progressRotationPrev(leftLeg, swimProgress, rad(70), 0F, rad(-10), 1F);
        this.progressRotationPrev(rightArm, swimProgress, rad(60), rad(20), rad(30), 1F);
        this.progressRotationPrev(leftArm, swimProgress, rad(60), rad(-20), rad(-30), 1F);
        this.progressPositionPrev(root, swimProgress, 0F, 10F, 0F, 1F);

        // Legs reach the ground the leg solver found; this fades out while swimming.
        this.articulateLegs(entity.legSolver.backLeft.getHeight(partialTick), entity.legSolver.backRight.getHeight(partialTick), 1.0F - swimProgress);
        // After the keyframes and swim pose, so the tail can take back the body's bend.
        this.positionTail(entity, partialTick, swimProgress);

        // Walk: legs in opposite phase, each foot lifting only while it swings forward; the body
        // dips twice a stride, rolls and twists; arms, neck and tail swing against it.
        this.walk(leftLeg, WALK_SPEED, 0.55F, false, 0F, 0F, limbSwing, groundAmount);
        this.walk(rightLeg, WALK_SPEED, 0.55F, true, 0F, 0F, limbSwing, groundAmount);
        this.leftLeg.rotationPointY += Math.min(0F, TitansMath.walkValue(limbSwing, groundAmount, WALK_SPEED, (float) Math.PI * 0.5F, 8F, false));
        this.rightLeg.rotationPointY += Math.min(0F, TitansMath.walkValue(limbSwing, groundAmount, WALK_SPEED, (float) Math.PI * 0.5F, 8F, true));
        this.body.rotationPointY += Math.abs(Mth.m_14031_(limbSwing * WALK_SPEED)) * 2.5F * groundAmount;
        this.flap(body, WALK_SPEED, 0.05F, false, 0F, 0F, limbSwing, groundAmount);
        this.swing(body, WALK_SPEED, 0.06F, false, 0F, 0F, limbSwing, groundAmount);
        this.swing(chest, WALK_SPEED, 0.05F, true, 0.5F, 0F, limbSwing, groundAmount);
        this.walk(rightArm, WALK_SPEED, 0.2F, false, 0F, 0F, limbSwing, groundAmount);
        this.walk(leftArm, WALK_SPEED, 0.2F, true, 0F, 0F, limbSwing, groundAmount);
        this.walk(neck, WALK_SPEED * 2F, 0.03F, false, 1F, 0F, limbSwing, groundAmount);
        this.walk(head, WALK_SPEED * 2F, 0.03F, true, 1.5F, 0F, limbSwing, groundAmount);
        this.swing(tail1, WALK_SPEED, 0.06F, true, -1.0F, 0F, limbSwing, groundAmount);
        this.swing(tail2, WALK_SPEED, 0.07F, true, -2.0F, 0F, limbSwing, groundAmount);
        this.swing(tail3, WALK_SPEED, 0.08F, true, -3.0F, 0F, limbSwing, groundAmount);
        this.swing(tail4, WALK_SPEED, 0.09F, true, -4.0F, 0F, limbSwing, groundAmount);
        this.swing(tail5, WALK_SPEED, 0.10F, true, -5.0F, 0F, limbSwing, groundAmount);

        // Swim: the body bobs, the tail sculls side to side with a wave running to the tip, the
        // legs kick and the arms paddle.
        this.bob(root, SWIM_SPEED, 3F, false, limbSwing, swimAmount);
        this.swing(tail1, SWIM_SPEED, 0.15F, false, 0.0F, 0F, limbSwing, swimAmount);
        this.swing(tail2, SWIM_SPEED, 0.2F, false, -1.0F, 0F, limbSwing, swimAmount);
        this.swing(tail3, SWIM_SPEED, 0.25F, false, -2.0F, 0F, limbSwing, swimAmount);
        this.swing(tail4, SWIM_SPEED, 0.3F, false, -3.0F, 0F, limbSwing, swimAmount);
        this.swing(tail5, SWIM_SPEED, 0.35F, false, -4.0F, 0F, limbSwing, swimAmount);
        this.walk(leftLeg, SWIM_SPEED, 0.3F, false, -2.0F, 0F, limbSwing, swimAmount);
        this.walk(rightLeg, SWIM_SPEED, 0.3F, true, -2.0F, 0F, limbSwing, swimAmount);
        this.flap(rightArm, SWIM_SPEED, 0.2F, false, -1.0F, 0F, limbSwing, swimAmount);
        this.flap(leftArm, SWIM_SPEED, 0.2F, true, -1.0F, 0F, limbSwing, swimAmount);

        // Breathing at rest: the chest sways gently forward and back about every 100 ticks, the
        // arms drift with it.
        this.chest.walk(0.063F, 0.02F, false, 0F, 0F, ageInTicks, 1.0F);
        this.rightArm.walk(0.063F, 0.04F, false, 1F, 0F, ageInTicks, 1.0F);
        this.leftArm.walk(0.063F, 0.04F, false, 1F, 0F, ageInTicks, 1.0F);

        if (entity.getAnimation() != IAnimatedEntity.NO_ANIMATION) {
            this.animationTremors(entity, ageInTicks);
        }

        // The look turns neck and head together, 40% and 60%, and gives way to the beam's aim as
        // the beam grows.
        float lookYaw = Mth.m_14036_(netHeadYaw * DEG_TO_RAD, -1.0F, 1.0F) * (1.0F - beamProgress);
        float lookPitch = Mth.m_14036_(headPitch * DEG_TO_RAD, -0.8F, 0.8F) * (1.0F - beamProgress);
        this.neck.rotateAngleY += lookYaw * 0.4F;
        this.head.rotateAngleY += lookYaw * 0.6F;
        this.neck.rotateAngleX += lookPitch * 0.4F;
        this.head.rotateAngleX += lookPitch * 0.6F;

        if (beamProgress > 0.0F) {
            this.jaw.rotateAngleX += beamProgress * 0.9F;
            Vec3 beamEnd = entity.getClientBeamEndPosition(partialTick);
            if (beamEnd != null) {
                this.aimHead(entity, beamEnd.m_82546_(entity.getBeamShootFrom(partialTick)), partialTick, beamProgress);
            }
            // The recoil of the beam: a fast shake of head and neck, growing with the beam.
            this.head.walk(2.5F, 0.04F, false, 0F, 0F, ageInTicks, beamProgress);
            this.head.swing(2.5F, 0.04F, false, 1.5F, 0F, ageInTicks, beamProgress);
            this.neck.walk(2.5F, 0.015F, false, 1F, 0F, ageInTicks, beamProgress);
        }

        if (entity.m_9236_().m_5776_()) {
            // Last, so the mouth follows the final pose. Same offset and turn as the renderer's
            // beam start.
            float bodyYaw = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
            Vec3 modelOffset = this.getMouthPosition(new Vec3(0, 0.1F, 0)).m_82524_((float) Math.PI - bodyYaw * DEG_TO_RAD);
            entity.mouthWorldPos = entity.m_20318_(partialTick).m_82549_(modelOffset);
        }
    }

    /**
     * left and right are how far (blocks) the ground under each back foot lies below the feet, as
     * the entity's leg solver found it. The body drops by 80% of the deeper one (the same drop the
     * entity gives its tail anchor), and each leg then reaches the rest of its own way. Example:
     * heights 0.5 and 0.2 drop the body 0.4 blocks (6.4 pixels); the first leg reaches 1.6 pixels
     * further, the other 3.2 pixels less.
     */
    private void articulateLegs(float left, float right, float weight) {
        float drop = Math.max(left, right) * 0.8F;
        this.root.rotationPointY += drop * 16.0F * weight;
        this.leftLeg.rotationPointY += (left - drop) * 16.0F * weight;
        this.rightLeg.rotationPointY += (right - drop) * 16.0F * weight;
    }

    /**
     * Bends each tail segment to its tail part. The parts give absolute angles in degrees (pitch
     * up positive, yaw to the left positive, both against the body's facing; 0 is the tail's rest
     * shape), while each segment turns relative to the one before: so each segment takes its
     * part's angle minus what the chain above it has already turned. For tail1 that is the body's
     * bend and the swim pitch, which keeps the tail on its parts while the body rears or twists in
     * a keyframe. Each bend stays within ±70°.
     * <p>
     * In water the entity still measures the first part against an anchor 4 blocks below the
     * middle of the body while the parts float level with it, which reads as a steep rise. So as
     * swimProgress grows, tail1's pitch leaves its part and turns 50° down from its walking slope,
     * carrying on straight back along the level body's line; the segments after it still follow
     * their parts.
     */
    private void positionTail(DagonzillaEntity entity, float partialTick, float swimProgress) {
        DagonzillaPartEntity[] parts = {entity.tailPart1, entity.tailPart2, entity.tailPart3, entity.tailPart4, entity.tailPart5};
        AdvancedModelBox[] segments = {tail1, tail2, tail3, tail4, tail5};
        float chainPitch = (this.root.rotateAngleX + this.body.rotateAngleX - BODY_LEAN) / DEG_TO_RAD;
        float chainYaw = this.body.rotateAngleY / DEG_TO_RAD;
        for (int i = 0; i < segments.length; i++) {
            float pitch = parts[i].calculateAnimationAngle(partialTick, true);
            float yaw = parts[i].calculateAnimationAngle(partialTick, false);
            float bendPitch = Mth.m_14036_(Mth.m_14177_(pitch - chainPitch), -MAX_TAIL_BEND, MAX_TAIL_BEND);
            if (i == 0) {
                bendPitch = Mth.m_14179_(swimProgress, bendPitch, SWIM_TAIL_BEND);
            }
            float bendYaw = Mth.m_14036_(Mth.m_14177_(yaw - chainYaw), -MAX_TAIL_BEND, MAX_TAIL_BEND);
            segments[i].rotateAngleX += bendPitch * DEG_TO_RAD;
            segments[i].rotateAngleY += bendYaw * DEG_TO_RAD;
            chainPitch += bendPitch;
            chainYaw += bendYaw;
        }
    }

    /**
     * Turns neck and head (40% and 60%) so the mouth points along toTarget, by beamProgress of the
     * way. The head's direction is read from its pose, so yaw, roll and the swim pitch above it
     * are all counted. Pitch and yaw are corrected together three times over, since a large turn
     * tilts the axis the pitch turns about; the full correction found is then applied by
     * beamProgress.
     */
    private void aimHead(DagonzillaEntity entity, Vec3 toTarget, float partialTick, float beamProgress) {
        if (toTarget.m_82553_() < 1.0E-4D) {
            return;
        }
        Vec3 target = toTarget.m_82541_();
        // Model Y points down, so a nose-down pitch is negative world Y, the sense of rotateAngleX.
        float desiredPitch = (float) -Math.asin(Mth.m_14036_((float) target.f_82480_, -1.0F, 1.0F));
        float bodyYaw = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
        // World yaw of the beam in the entity's own convention, then against the body.
        float beamYaw = (float) Math.toDegrees(Math.atan2(-target.f_82479_, target.f_82481_));
        float desiredYaw = Mth.m_14177_(beamYaw - bodyYaw) * DEG_TO_RAD;
        float neckX = this.neck.rotateAngleX, neckY = this.neck.rotateAngleY;
        float headX = this.head.rotateAngleX, headY = this.head.rotateAngleY;
        for (int pass = 0; pass < 3; pass++) {
            Vector4f facing = new Vector4f(0.0F, 0.0F, -1.0F, 0.0F).mul(this.headPose());
            float facingLength = (float) Math.sqrt(facing.x() * facing.x() + facing.y() * facing.y() + facing.z() * facing.z());
            if (facingLength < 1.0E-4F) {
                break;
            }
            float currentPitch = (float) Math.asin(Mth.m_14036_(facing.y() / facingLength, -1.0F, 1.0F));
            // Turning right (positive rotateAngleY) moves the facing toward -X.
            float currentYaw = (float) Math.atan2(-facing.x(), -facing.z());
            float pitchFix = desiredPitch - currentPitch;
            float yawFix = Mth.m_14177_((desiredYaw - currentYaw) / DEG_TO_RAD) * DEG_TO_RAD;
            this.neck.rotateAngleX += pitchFix * 0.4F;
            this.head.rotateAngleX += pitchFix * 0.6F;
            this.neck.rotateAngleY += yawFix * 0.4F;
            this.head.rotateAngleY += yawFix * 0.6F;
        }
        this.neck.rotateAngleX = neckX + (this.neck.rotateAngleX - neckX) * beamProgress;
        this.neck.rotateAngleY = neckY + (this.neck.rotateAngleY - neckY) * beamProgress;
        this.head.rotateAngleX = headX + (this.head.rotateAngleX - headX) * beamProgress;
        this.head.rotateAngleY = headY + (this.head.rotateAngleY - headY) * beamProgress;
    }

    /**
     * The head's pose in model space (blocks), from root down the chain.
     */
    private Matrix4f headPose() {
        PoseStack stack = new PoseStack();
        stack.m_85836_();
        this.root.translateAndRotate(stack);
        this.body.translateAndRotate(stack);
        this.chest.translateAndRotate(stack);
        this.neck.translateAndRotate(stack);
        this.head.translateAndRotate(stack);
        Matrix4f pose = new Matrix4f(stack.m_85850_().m_252922_());
        stack.m_85849_();
        return pose;
    }

    /**
     * Shakes on top of the keyframes, each with an intensity that rises and falls over the
     * animation's ticks: the roars shake neck, head and jaw while the jaw is open (full from 18 to
     * 55, gone at 80); the pulse trembles harder as the charge builds (the square of tick / 142)
     * and dies away over the 28 ticks after the blast; the breath charge trembles lightly, growing
     * over its 120 ticks.
     */
    private void animationTremors(DagonzillaEntity entity, float ageInTicks) {
        int tick = entity.getAnimationTick();
        if (entity.getAnimation() == DagonzillaEntity.ANIMATION_ROAR_1 || entity.getAnimation() == DagonzillaEntity.ANIMATION_ROAR_2) {
            float intensity;
            if (tick <= 18) {
                intensity = Math.max(0.0F, (tick - 8) / 10.0F);
            } else if (tick <= 55) {
                intensity = 1.0F;
            } else {
                intensity = Math.max(0.0F, 1.0F - (tick - 55) / 25.0F);
            }
            // The sky roar keeps the neck steadier and shakes the jaw more.
            float neckShare = entity.getAnimation() == DagonzillaEntity.ANIMATION_ROAR_2 ? 0.3F : 1.0F;
            this.neck.swing(0.25F, 0.35F * neckShare, false, 0F, 0F, ageInTicks, intensity);
            this.neck.walk(0.25F, 0.12F * neckShare, false, 1F, 0F, ageInTicks, intensity);
            this.head.swing(0.25F, 0.2F * neckShare, false, 1F, 0F, ageInTicks, intensity);
            this.head.swing(1.2F, 0.06F, false, -1F, 0F, ageInTicks, intensity);
            this.chest.swing(0.25F, 0.05F, false, 0F, 0F, ageInTicks, intensity);
            float jawShake = entity.getAnimation() == DagonzillaEntity.ANIMATION_ROAR_2 ? 0.12F : 0.06F;
            this.jaw.walk(2.0F, jawShake, false, 1F, 0F, ageInTicks, intensity);
        } else if (entity.getAnimation() == DagonzillaEntity.ANIMATION_NUCLEAR_PULSE) {
            float intensity;
            if (tick <= 142) {
                float charge = tick / 142.0F;
                intensity = charge * charge;
            } else {
                intensity = Math.max(0.0F, 1.0F - (tick - 142) / 28.0F);
            }
            float degree = 0.012F;
            this.body.swing(2.8F, degree, false, 0F, 0F, ageInTicks, intensity);
            this.chest.swing(2.8F, degree, false, 0.7F, 0F, ageInTicks, intensity);
            this.chest.walk(2.8F, degree, false, 1.4F, 0F, ageInTicks, intensity);
            this.neck.walk(2.8F, degree, false, 2.1F, 0F, ageInTicks, intensity);
            this.head.swing(2.8F, degree, false, 2.8F, 0F, ageInTicks, intensity);
            this.flap(rightArm, 2.8F, degree * 2F, false, 0F, 0F, ageInTicks, intensity);
            this.flap(leftArm, 2.8F, degree * 2F, true, 0F, 0F, ageInTicks, intensity);
        } else if (entity.getAnimation() == DagonzillaEntity.ANIMATION_PREPARE_BREATH) {
            float intensity = Math.min(1.0F, tick / 120.0F);
            this.chest.walk(2.4F, 0.008F, false, 0F, 0F, ageInTicks, intensity);
            this.neck.swing(2.4F, 0.008F, false, 1F, 0F, ageInTicks, intensity);
            this.head.walk(2.4F, 0.01F, false, 2F, 0F, ageInTicks, intensity);
        }
    }

    /**
     * Maps offsetIn (blocks, in the head's frame, from the mouth point) through the current pose
     * to the entity's frame before the body turn: X and Y flip as the renderer flips them and the
     * ground line is lifted to the entity's feet. A young titan's smaller body and larger head are
     * counted. The result depends on the pose, so it is read after m_6973_.
     */
    public Vec3 getMouthPosition(Vec3 offsetIn) {
        PoseStack stack = new PoseStack();
        stack.m_85836_();
        float headScale = 1.0F;
        if (this.f_102610_) {
            this.applyYoungScale(stack);
            headScale = YOUNG_HEAD_SCALE;
        }
        this.root.translateAndRotate(stack);
        this.body.translateAndRotate(stack);
        this.chest.translateAndRotate(stack);
        this.neck.translateAndRotate(stack);
        this.head.translateAndRotate(stack);
        Vector4f point = new Vector4f(
                (MOUTH_X + (float) offsetIn.f_82479_) * headScale,
                (MOUTH_Y + (float) offsetIn.f_82480_) * headScale,
                (MOUTH_Z + (float) offsetIn.f_82481_) * headScale,
                1.0F);
        point.mul(stack.m_85850_().m_252922_());
        stack.m_85849_();
        return new Vec3(-point.x(), GROUND_LINE - point.y(), point.z());
    }

    @Override
    public Iterable<BasicModelPart> parts() {
        // root draws the whole tree.
        return ImmutableList.of(root);
    }

    @Override
    public Iterable<AdvancedModelBox> getAllParts() {
        return ImmutableList.of(root, body, rightLeg, leftLeg, tail1, tail2, tail3, tail4, tail5, chest, rightArm, leftArm, neck, head, jaw);
    }

    private static float rad(double degrees) {
        return (float) Math.toRadians(degrees);
    }

    /**
     * One glow segment: the box, its ancestors under root (replayed before it draws), and the
     * children hidden while it draws so they are not lit with its share.
     */
    private static final class GlowSegment {
        private final AdvancedModelBox part;
        private final AdvancedModelBox[] ancestors;
        private final AdvancedModelBox[] hidden;

        GlowSegment(AdvancedModelBox part, AdvancedModelBox[] ancestors, AdvancedModelBox... hidden) {
            this.part = part;
            this.ancestors = ancestors;
            this.hidden = hidden;
        }

        void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float r, float g, float b, float alpha) {
            poseStack.m_85836_();
            for (AdvancedModelBox ancestor : ancestors) {
                ancestor.translateAndRotate(poseStack);
            }
            boolean[] shown = new boolean[hidden.length];
            for (int i = 0; i < hidden.length; i++) {
                shown[i] = hidden[i].showModel;
                hidden[i].showModel = false;
            }
            part.render(poseStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
            for (int i = 0; i < hidden.length; i++) {
                hidden[i].showModel = shown[i];
            }
            poseStack.m_85849_();
        }
    }
}
