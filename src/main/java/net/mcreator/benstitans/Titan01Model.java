package net.mcreator.benstitans;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.citadel.client.model.AdvancedModelBox;
import com.github.alexthe666.citadel.client.model.ModelAnimator;
import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;
import com.google.common.collect.ImmutableList;

import net.minecraft.util.Mth;

/**
 * Titan01 in plain boxes (placeholder art): an upright biped with the top of its head some 10 blocks up and a
 * five-segment tail, one segment per tail part of the entity. Units are pixels (16 to a block), Y
 * points down and the head faces -Z; y = 24 is the ground line. The default angles of body, chest,
 * neck and head add up to zero, so the head looks level at rest.
 */
public class Titan01Model extends AdvancedEntityModel<Titan01Entity> {
    private static final float DEG_TO_RAD = (float) Math.PI / 180F;
    /**
     * Default forward lean of the body; the tail takes back whatever the body turns beyond it.
     */
    private static final float BODY_LEAN = 0.1F;
    /**
     * One full stride every 2π / 0.2, about 31 units of limbSwing.
     */
    private static final float WALK_SPEED = 0.2F;
    /**
     * No tail segment bends more than this (degrees) against the one before it.
     */
    private static final float MAX_TAIL_BEND = 70.0F;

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

    public Titan01Model() {
        this.texWidth = 256;
        this.texHeight = 256;
        // Hips, 4 blocks above the ground line; legs and body hang from here.
        root = new AdvancedModelBox(this);
        root.setRotationPoint(0.0F, -40.0F, 0.0F);
        body = new AdvancedModelBox(this);
        body.rotateAngleX = BODY_LEAN;
        body.setTextureOffset(0, 0).addBox(-16.0F, -44.0F, -14.0F, 32.0F, 48.0F, 28.0F, 0.0F, false);
        root.addChild(body);
        // Thigh, shin and foot; the sole is 64 below the hip, on the ground line.
        rightLeg = leg(-17.0F, false);
        leftLeg = leg(17.0F, true);
        // The segments are as long as the entity's tail parts are apart: 3.5, 3.25, 2.5, 2.5 and
        // 2 blocks.
        tail1 = tailSegment(body, 0.0F, -4.0F, 12.0F, -0.6F, 12, 56, 96, 0);
        tail2 = tailSegment(tail1, 0.0F, 0.0F, 54.0F, 0.3F, 10, 52, 96, 80);
        tail3 = tailSegment(tail2, 0.0F, 0.0F, 50.0F, 0.15F, 8, 40, 96, 150);
        tail4 = tailSegment(tail3, 0.0F, 0.0F, 38.0F, 0.1F, 6, 40, 180, 150);
        tail5 = tailSegment(tail4, 0.0F, 0.0F, 38.0F, 0.05F, 4, 32, 180, 210);
        chest = new AdvancedModelBox(this);
        chest.setRotationPoint(0.0F, -42.0F, 0.0F);
        chest.rotateAngleX = 0.1F;
        chest.setTextureOffset(0, 76).addBox(-18.0F, -40.0F, -16.0F, 36.0F, 42.0F, 32.0F, 0.0F, false);
        body.addChild(chest);
        rightArm = arm(-18.0F, 0.2F, false);
        leftArm = arm(18.0F, -0.2F, true);
        neck = new AdvancedModelBox(this);
        neck.setRotationPoint(0.0F, -36.0F, -6.0F);
        neck.rotateAngleX = 0.3F;
        neck.setTextureOffset(0, 150).addBox(-9.0F, -24.0F, -9.0F, 18.0F, 28.0F, 18.0F, 0.0F, false);
        chest.addChild(neck);
        // 0.1 + 0.1 + 0.3 - 0.5 = 0.
        head = new AdvancedModelBox(this);
        head.setRotationPoint(0.0F, -22.0F, -4.0F);
        head.rotateAngleX = -0.5F;
        head.setTextureOffset(0, 196).addBox(-9.0F, -10.0F, -16.0F, 18.0F, 14.0F, 22.0F, 0.0F, false);
        head.setTextureOffset(80, 196).addBox(-6.0F, -6.0F, -28.0F, 12.0F, 8.0F, 12.0F, 0.0F, false);
        neck.addChild(head);
        jaw = new AdvancedModelBox(this);
        jaw.setRotationPoint(0.0F, 4.0F, 2.0F);
        jaw.setTextureOffset(80, 220).addBox(-7.0F, 0.0F, -29.0F, 14.0F, 5.0F, 28.0F, 0.0F, false);
        head.addChild(jaw);
        this.updateDefaultPose();
        animator = ModelAnimator.create();
    }

    private AdvancedModelBox leg(float x, boolean mirror) {
        AdvancedModelBox leg = new AdvancedModelBox(this);
        leg.setRotationPoint(x, 0.0F, 2.0F);
        leg.setTextureOffset(136, 0).addBox(-8.0F, -6.0F, -10.0F, 16.0F, 36.0F, 20.0F, 0.0F, mirror);
        leg.setTextureOffset(136, 56).addBox(-6.0F, 30.0F, -6.0F, 12.0F, 28.0F, 12.0F, 0.0F, mirror);
        leg.setTextureOffset(136, 96).addBox(-8.0F, 58.0F, -14.0F, 16.0F, 6.0F, 22.0F, 0.0F, mirror);
        root.addChild(leg);
        return leg;
    }

    private AdvancedModelBox arm(float x, float angleZ, boolean mirror) {
        AdvancedModelBox arm = new AdvancedModelBox(this);
        arm.setRotationPoint(x, -30.0F, -10.0F);
        arm.rotateAngleX = -0.5F;
        arm.rotateAngleZ = angleZ;
        arm.setTextureOffset(200, 0).addBox(-3.5F, -2.0F, -4.0F, 7.0F, 24.0F, 8.0F, 0.0F, mirror);
        arm.setTextureOffset(200, 40).addBox(-4.5F, 20.0F, -7.0F, 9.0F, 8.0F, 9.0F, 0.0F, mirror);
        chest.addChild(arm);
        return arm;
    }

    /** A square segment of the given half-width and length, hanging from its parent at its front. */
    private AdvancedModelBox tailSegment(AdvancedModelBox parent, float x, float y, float z, float angleX, int half, int length, int u, int v) {
        AdvancedModelBox segment = new AdvancedModelBox(this);
        segment.setRotationPoint(x, y, z);
        segment.rotateAngleX = angleX;
        segment.setTextureOffset(u, v).addBox(-half, -half, -2.0F, half * 2.0F, half * 2.0F, length, 0.0F, false);
        parent.addChild(segment);
        return segment;
    }

    /**
     * Keyframes per animation, in ticks; each block adds up to the animation's length on the
     * entity. Scratch and stomp land at the entity's hit tick 18, the bite at 10. The tail whip
     * moves only the upper body here; its tail follows the entity's tail parts.
     */
    private void animate(Titan01Entity entity) {
        this.animator.update(entity);

        // Rear back with the jaw wide (ROAR_1) or to the sky (ROAR_2): 10 + 10 + 40 + 20 = 80.
        this.roar(Titan01Entity.ANIMATION_ROAR_1, 0.0F);
        this.roar(Titan01Entity.ANIMATION_ROAR_2, -25.0F);

        // 10 + 4 + 5 + 6 + 10 = 35; the swipe ends at 19, just after the hit.
        this.scratch(Titan01Entity.ANIMATION_RIGHT_SCRATCH, rightArm, 1.0F);
        this.scratch(Titan01Entity.ANIMATION_LEFT_SCRATCH, leftArm, -1.0F);

        // The entity turns the body 170° and back; the upper body leads the turn.
        // 8 + 2 + 8 + 7 + 15 = 40.
        this.tailWhip(Titan01Entity.ANIMATION_RIGHT_TAIL, -1.0F);
        this.tailWhip(Titan01Entity.ANIMATION_LEFT_TAIL, 1.0F);

        // The named leg is raised and brought down at 18: 10 + 4 + 4 + 7 + 10 = 35.
        this.stomp(Titan01Entity.ANIMATION_RIGHT_STOMP, rightLeg, -1.0F);
        this.stomp(Titan01Entity.ANIMATION_LEFT_STOMP, leftLeg, 1.0F);

        // Draw back with the jaw open, snap shut at 10 with the head thrust forward:
        // 5 + 5 + 5 + 10 = 25.
        this.animator.setAnimation(Titan01Entity.ANIMATION_BITE);
        this.animator.startKeyframe(5);
        this.animator.rotate(neck, rad(-15), 0F, 0F);
        this.animator.rotate(head, rad(-20), 0F, 0F);
        this.animator.rotate(jaw, rad(45), 0F, 0F);
        this.animator.endKeyframe();
        this.animator.startKeyframe(5);
        this.animator.move(neck, 0F, 4F, -10F);
        this.animator.rotate(chest, rad(15), 0F, 0F);
        this.animator.rotate(neck, rad(30), 0F, 0F);
        this.animator.rotate(head, rad(-15), 0F, 0F);
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(5);
        this.animator.resetKeyframe(10);
    }

    /** One roar; lift tips chest, neck and head further up (degrees) for the roar to the sky. */
    private void roar(Animation animation, float lift) {
        this.animator.setAnimation(animation);
        this.animator.startKeyframe(10);
        this.animator.rotate(chest, rad(-10), 0F, 0F);
        this.animator.rotate(neck, rad(-15), 0F, 0F);
        this.animator.rotate(head, rad(-10), 0F, 0F);
        this.animator.endKeyframe();
        this.animator.startKeyframe(10);
        this.animator.rotate(chest, rad(8 + lift * 0.5F), 0F, 0F);
        this.animator.rotate(neck, rad(12 + lift), 0F, 0F);
        this.animator.rotate(head, rad(-30 + lift), 0F, 0F);
        this.animator.rotate(jaw, rad(55), 0F, 0F);
        this.animator.rotate(rightArm, rad(-35), 0F, rad(35));
        this.animator.rotate(leftArm, rad(-35), 0F, rad(-35));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(40);
        this.animator.resetKeyframe(20);
    }

    /** One scratch; side is 1 for the right arm and -1 for the left one. */
    private void scratch(Animation animation, AdvancedModelBox arm, float side) {
        this.animator.setAnimation(animation);
        this.animator.startKeyframe(10);
        this.animator.rotate(chest, 0F, rad(-25 * side), 0F);
        this.animator.rotate(arm, rad(-100), 0F, rad(40 * side));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(4);
        this.animator.startKeyframe(5);
        this.animator.rotate(chest, 0F, rad(30 * side), 0F);
        this.animator.rotate(arm, rad(-20), 0F, rad(-30 * side));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(6);
        this.animator.resetKeyframe(10);
    }

    /** One tail whip; side is the entity's turn direction. */
    private void tailWhip(Animation animation, float side) {
        this.animator.setAnimation(animation);
        this.animator.startKeyframe(8);
        this.animator.rotate(chest, 0F, rad(-15 * side), 0F);
        this.animator.rotate(neck, 0F, rad(-10 * side), 0F);
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(2);
        this.animator.startKeyframe(8);
        this.animator.rotate(chest, 0F, rad(20 * side), 0F);
        this.animator.rotate(neck, 0F, rad(15 * side), 0F);
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(7);
        this.animator.resetKeyframe(15);
    }

    /** One stomp; side is +1 when the raised leg is the left one (+X). */
    private void stomp(Animation animation, AdvancedModelBox leg, float side) {
        this.animator.setAnimation(animation);
        this.animator.startKeyframe(10);
        this.animator.rotate(body, 0F, 0F, rad(-6 * side));
        this.animator.rotate(leg, rad(-45), 0F, 0F);
        this.animator.move(leg, 0F, -14F, 0F);
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(4);
        this.animator.startKeyframe(4);
        this.animator.rotate(body, rad(6), 0F, rad(3 * side));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(7);
        this.animator.resetKeyframe(10);
    }

    @Override
    public void m_6973_(Titan01Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Everything below adds to the boxes' angles and pivots, so they start from the default
        // pose each frame.
        this.resetToDefaultPose();
        this.animate(entity);
        float partialTick = ageInTicks - entity.f_19797_;

        // The body drops by 80% of the lower back foot's reach, as the entity drops its tail
        // anchor; each leg reaches the rest of its own way.
        float left = entity.legSolver.backLeft.getHeight(partialTick);
        float right = entity.legSolver.backRight.getHeight(partialTick);
        float drop = Math.max(left, right) * 0.8F;
        this.root.rotationPointY += drop * 16.0F;
        this.leftLeg.rotationPointY += (left - drop) * 16.0F;
        this.rightLeg.rotationPointY += (right - drop) * 16.0F;

        // After the keyframes, so the tail can take back the body's bend.
        this.positionTail(entity, partialTick);

        // Walk: legs in opposite phase, each foot lifting only while it swings forward; the body
        // dips and rolls, the arms swing against the legs.
        this.walk(leftLeg, WALK_SPEED, 0.5F, false, 0F, 0F, limbSwing, limbSwingAmount);
        this.walk(rightLeg, WALK_SPEED, 0.5F, true, 0F, 0F, limbSwing, limbSwingAmount);
        this.leftLeg.rotationPointY += Math.min(0F, TitansMath.walkValue(limbSwing, limbSwingAmount, WALK_SPEED, (float) Math.PI * 0.5F, 8F, false));
        this.rightLeg.rotationPointY += Math.min(0F, TitansMath.walkValue(limbSwing, limbSwingAmount, WALK_SPEED, (float) Math.PI * 0.5F, 8F, true));
        this.body.rotationPointY += Math.abs(Mth.m_14031_(limbSwing * WALK_SPEED)) * 2.0F * limbSwingAmount;
        this.flap(body, WALK_SPEED, 0.05F, false, 0F, 0F, limbSwing, limbSwingAmount);
        this.walk(rightArm, WALK_SPEED, 0.2F, false, 0F, 0F, limbSwing, limbSwingAmount);
        this.walk(leftArm, WALK_SPEED, 0.2F, true, 0F, 0F, limbSwing, limbSwingAmount);

        // Breathing at rest, about every 100 ticks.
        this.chest.walk(0.063F, 0.02F, false, 0F, 0F, ageInTicks, 1.0F);

        // The look turns neck and head together, 40% and 60%.
        float lookYaw = Mth.m_14036_(netHeadYaw * DEG_TO_RAD, -1.0F, 1.0F);
        float lookPitch = Mth.m_14036_(headPitch * DEG_TO_RAD, -0.8F, 0.8F);
        this.neck.rotateAngleY += lookYaw * 0.4F;
        this.head.rotateAngleY += lookYaw * 0.6F;
        this.neck.rotateAngleX += lookPitch * 0.4F;
        this.head.rotateAngleX += lookPitch * 0.6F;
    }

    /**
     * Bends each tail segment to its tail part. The parts give absolute angles in degrees against
     * the body's facing, while each segment turns relative to the one before; so each takes its
     * part's angle minus what the chain above it has already turned, the body's bend included,
     * kept within ±70°.
     */
    private void positionTail(Titan01Entity entity, float partialTick) {
        Titan01PartEntity[] parts = {entity.tailPart1, entity.tailPart2, entity.tailPart3, entity.tailPart4, entity.tailPart5};
        AdvancedModelBox[] segments = {tail1, tail2, tail3, tail4, tail5};
        float chainPitch = (this.body.rotateAngleX - BODY_LEAN) / DEG_TO_RAD;
        float chainYaw = this.body.rotateAngleY / DEG_TO_RAD;
        for (int i = 0; i < segments.length; i++) {
            float bendPitch = Mth.m_14036_(Mth.m_14177_(parts[i].calculateAnimationAngle(partialTick, true) - chainPitch), -MAX_TAIL_BEND, MAX_TAIL_BEND);
            float bendYaw = Mth.m_14036_(Mth.m_14177_(parts[i].calculateAnimationAngle(partialTick, false) - chainYaw), -MAX_TAIL_BEND, MAX_TAIL_BEND);
            segments[i].rotateAngleX += bendPitch * DEG_TO_RAD;
            segments[i].rotateAngleY += bendYaw * DEG_TO_RAD;
            chainPitch += bendPitch;
            chainYaw += bendYaw;
        }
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
}
