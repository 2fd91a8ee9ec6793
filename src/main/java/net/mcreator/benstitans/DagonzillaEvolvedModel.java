/*
 * Builds and poses a Citadel box model for DagonzillaEvolvedEntity. The constructor lays out a
 * tree of AdvancedModelBox parts under root and records it as the default pose. Each frame,
 * m_6973_ resets to that pose and lets animate replay the keyframes of the entity's current
 * animation. It then layers blinking, swim blending, leg-solver heights, tail angles, walk cycles,
 * look angles and beam aiming on top, and finally writes the mouth's world position back to the
 * entity. The neck2/neck3 and tail5–tail8 branches carry mirrored pieces and are moved with their
 * twins so both stay aligned. m_7695_ draws the whole tree from root, while renderProgressiveGlow
 * redraws body segments one at a time with per-segment color factors.
 */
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

import org.joml.Vector4f;

/**
 * Extends Citadel's AdvancedEntityModel, which supplies the walk, swing, flap and bob helpers and
 * the progressPositionPrev and progressRotationPrev blends used below; these add onto the current
 * pose, so they depend on the reset at the start of m_6973_.
 */
public class DagonzillaEvolvedModel extends AdvancedEntityModel<DagonzillaEvolvedEntity> {
    /**
     * Top of the part tree and the only box returned by parts(), so everything drawn by m_7695_
     * hangs under it. Its X angle is overwritten each frame for swimming, and articulateLegs
     * raises its Y pivot.
     */
    private final AdvancedModelBox root;
    private final AdvancedModelBox torso;
    private final AdvancedModelBox torso_r1;
    private final AdvancedModelBox torsoSpikes;
    private final AdvancedModelBox torsoSpike1;
    private final AdvancedModelBox torsoSpike2;
    private final AdvancedModelBox torsoSpike3;
    private final AdvancedModelBox rightLeg;
    private final AdvancedModelBox leftLeg;
    private final AdvancedModelBox tail1;
    private final AdvancedModelBox tail1Spikes;
    private final AdvancedModelBox tail1Spike1;
    private final AdvancedModelBox tail1Spike2;
    private final AdvancedModelBox tail2;
    private final AdvancedModelBox tail2Spikes;
    private final AdvancedModelBox tail3;
    private final AdvancedModelBox tail3Spikes;
    private final AdvancedModelBox tail4;
    private final AdvancedModelBox tail4Spikes;
    private final AdvancedModelBox tail4Spikes3;
    private final AdvancedModelBox tail4Spikes2;
    /**
     * chest carries the three neck branches and both arms, so any keyframe rotation on chest also
     * carries the head and arms with it.
     */
    private final AdvancedModelBox chest;
    private final AdvancedModelBox cube_r6;
    private final AdvancedModelBox cube_r6_r1;
    /**
     * neck, neck2 and neck3 share one pivot Y, Z and angle. Every keyframe, swim blend, walk
     * cycle, look angle and beam offset below is applied to all three, so the pieces on neck2 and
     * neck3 stay attached to the neck that holds the head.
     */
    private final AdvancedModelBox neck;
    private final AdvancedModelBox neckSpikes;
    private final AdvancedModelBox neckSpikes_r1;
    private final AdvancedModelBox head;
    private final AdvancedModelBox eyelids;
    private final AdvancedModelBox rightEar;
    private final AdvancedModelBox leftEar;
    private final AdvancedModelBox jaw;
    private final AdvancedModelBox leftArm;
    private final AdvancedModelBox leftThumb;
    private final AdvancedModelBox rightArm;
    private final AdvancedModelBox rightThumb;
    private final AdvancedModelBox chestSpikes;
    private final AdvancedModelBox chestSpike1;
    private final AdvancedModelBox chestSpike2;
    private final AdvancedModelBox chestSpike3;
    private final AdvancedModelBox neckSlope;
    /**
     * neck2 has no boxes of its own; it only receives the same motion as neck.
     */
    private final AdvancedModelBox neck2;
    /**
     * neck3 holds neckSpikes2 with the mirrored neck spike plane; its pivot X is the negative of
     * neck's.
     */
    private final AdvancedModelBox neck3;
    private final AdvancedModelBox neckSpikes2;
    private final AdvancedModelBox neckSpikes_r2;
    /**
     * tail5 starts a second chain, tail5 to tail8, that repeats tail1 to tail4 with mirrored X.
     * Every place that moves one chain moves the other by the same amount, so the mirrored spike
     * planes follow the main tail.
     */
    private final AdvancedModelBox tail5;
    private final AdvancedModelBox tail1Spikes2;
    private final AdvancedModelBox tail1Spike3;
    private final AdvancedModelBox tail6;
    private final AdvancedModelBox tail7;
    private final AdvancedModelBox tail8;
    private final AdvancedModelBox tail4Spikes4;
    /**
     * Citadel keyframe animator; animate hands it the entity each frame so it can read which
     * animation is playing and at which tick.
     */
    private final ModelAnimator animator;
    /**
     * When true, m_6973_ skips positionTail, leaving the tail at its default and keyframed angles
     * plus the walk and swim motion.
     */
    public boolean straighten;

    /**
     * Pivots are in model units relative to the parent box and angles are in radians. Each
     * addChild call decides which part a box inherits its transform from, and updateDefaultPose at
     * the end stores all of these values as the rest pose.
     */
    public DagonzillaEvolvedModel() {
        // The texture offsets passed to setTextureOffset below address areas within this 1024 by
        // 1024 sheet.
        this.texWidth = 1024;
        this.texHeight = 1024;
        // root sits 13 units down and 7 along Z; torso and everything else hang from it, so moving
        // or pitching root moves the whole body.
        root = new AdvancedModelBox(this);
        root.setRotationPoint(0.0F, 13.0F, 7.0F);
        torso = new AdvancedModelBox(this);
        torso.setRotationPoint(0.0F, -52.0F, -2.0F);
        // A 0.1309 rad (about 7.5°) lean of the whole body. Both legs start at -0.1309, so their
        // net X angle is zero and they stand straight despite the lean.
        torso.rotateAngleX = 0.1309F;
        root.addChild(torso);
        torso_r1 = new AdvancedModelBox(this);
        torso_r1.setRotationPoint(0.0F, 32.0F, 29.0F);
        torso_r1.rotateAngleX = 0.48F;
        // torso_r1 is a pivot-only helper that tilts the main 40 by 62 by 50 body block a further
        // 0.48 rad without changing torso's own angle, so animations on torso still start from its
        // 0.1309 lean.
        torso_r1.setTextureOffset(0, 115).addBox(-20.0F, -82.0F, -22.0F, 40.0F, 62.0F, 50.0F, 0.0F, false);
        torso.addChild(torso_r1);
        // torsoSpikes groups three back plates. A box with a zero X size is a single flat plane,
        // which here stands upright along the body's length.
        torsoSpikes = new AdvancedModelBox(this);
        torsoSpikes.setRotationPoint(0.0F, -28.0671F, 27.4673F);
        torso.addChild(torsoSpikes);
        torsoSpike1 = new AdvancedModelBox(this);
        torsoSpike1.setRotationPoint(0.0F, -6.9329F, -10.4673F);
        torsoSpike1.rotateAngleX = 0.4363F;
        torsoSpike1.setTextureOffset(256, 464).addBox(0.03F, -8.0F, 9.0F, 0.0F, 54.0F, 54.0F, 0.0F, false);
        torsoSpikes.addChild(torsoSpike1);
        // torsoSpike2 and torsoSpike3 mirror each other: they share an X angle, have opposite Y
        // and Z angles and X offsets, and torsoSpike2's true flag mirrors the same texture area at
        // 496, 64.
        torsoSpike2 = new AdvancedModelBox(this);
        torsoSpike2.setRotationPoint(0.0F, -8.9329F, -8.4673F);
        torsoSpike2.rotateAngleX = 0.48F;
        torsoSpike2.rotateAngleY = -0.3054F;
        torsoSpike2.rotateAngleZ = -0.3054F;
        torsoSpike2.setTextureOffset(496, 64).addBox(-10.01F, -21.0F, 9.0F, 0.0F, 70.0F, 54.0F, 0.0F, true);
        torsoSpikes.addChild(torsoSpike2);
        torsoSpike3 = new AdvancedModelBox(this);
        torsoSpike3.setRotationPoint(0.0F, -8.9329F, -7.4673F);
        torsoSpike3.rotateAngleX = 0.48F;
        torsoSpike3.rotateAngleY = 0.3054F;
        torsoSpike3.rotateAngleZ = 0.3054F;
        torsoSpike3.setTextureOffset(496, 64).addBox(10.01F, -21.0F, 9.0F, 0.0F, 70.0F, 54.0F, 0.0F, false);
        torsoSpikes.addChild(torsoSpike3);
        // The leg pivots sit 24 units either side of the centre. The lowest boxes start 44.5 units
        // below the pivot, so rotating a leg swings its lowest boxes around this point.
        rightLeg = new AdvancedModelBox(this);
        rightLeg.setRotationPoint(-24.0F, 10.0F, 0.0F);
        rightLeg.rotateAngleX = -0.1309F;
        rightLeg.setTextureOffset(628, 204).addBox(-20.5F, 44.5F, -24.0F, 27.0F, 8.0F, 8.0F, 0.0F, false);
        // Repeats the box above at nearly the same place with 0.5 inflation and its own texture
        // area, giving a slightly larger shell around it.
        rightLeg.setTextureOffset(628, 220).addBox(-20.5F, 44.5F, -24.5F, 27.0F, 8.0F, 8.0F, 0.5F, false);
        rightLeg.setTextureOffset(534, 0).addBox(-21.0F, 14.0F, -16.0F, 28.0F, 39.0F, 34.0F, 0.0F, false);
        rightLeg.setTextureOffset(404, 297).addBox(-21.0F, -26.0F, -22.0F, 32.0F, 40.0F, 40.0F, 0.0F, true);
        torso.addChild(rightLeg);
        leftLeg = new AdvancedModelBox(this);
        leftLeg.setRotationPoint(24.0F, 10.0F, 0.0F);
        leftLeg.rotateAngleX = -0.1309F;
        leftLeg.setTextureOffset(628, 236).addBox(-6.5F, 44.5F, -24.0F, 27.0F, 8.0F, 8.0F, 0.0F, false);
        leftLeg.setTextureOffset(628, 252).addBox(-6.5F, 44.5F, -24.5F, 27.0F, 8.0F, 8.0F, 0.5F, false);
        leftLeg.setTextureOffset(548, 377).addBox(-7.0F, 14.0F, -16.0F, 28.0F, 39.0F, 34.0F, 0.0F, false);
        leftLeg.setTextureOffset(404, 377).addBox(-11.0F, -26.0F, -22.0F, 32.0F, 40.0F, 40.0F, 0.0F, false);
        torso.addChild(leftLeg);
        // tail1 is the first of four chained segments. Each child pivot sits near the far end of
        // its parent along Z (54, then 66, then 66), so bending one segment carries every segment
        // after it.
        tail1 = new AdvancedModelBox(this);
        tail1.setRotationPoint(-0.5F, 7.0F, 25.0F);
        // Summing the X angles of torso (0.1309), tail1 (-0.6981), tail2 (0.48) and tail3 (0.0873)
        // gives 0.0001 rad, so the third segment lies almost level at rest.
        tail1.rotateAngleX = -0.6981F;
        tail1.setTextureOffset(180, 219).addBox(-14.0F, -15.0F, -6.0F, 29.0F, 34.0F, 64.0F, 0.0F, false);
        torso.addChild(tail1);
        // The pivot Y of -15.3829 puts this plane on tail1's upper face, whose box starts at Y
        // -15; tail1Spike1 and tail1Spike2 sit 6 units to either side with opposite Z angles.
        tail1Spikes = new AdvancedModelBox(this);
        tail1Spikes.setRotationPoint(0.5F, -15.3829F, 26.0F);
        tail1Spikes.setTextureOffset(368, 88).addBox(0.01F, -39.6171F, -32.0F, 0.0F, 40.0F, 64.0F, 0.0F, false);
        tail1.addChild(tail1Spikes);
        tail1Spike1 = new AdvancedModelBox(this);
        tail1Spike1.setRotationPoint(6.0F, 0.3829F, -7.0F);
        tail1Spike1.rotateAngleZ = 0.3054F;
        tail1Spike1.setTextureOffset(368, 192).addBox(0.01F, -40.0F, -32.0F, 0.0F, 40.0F, 64.0F, 0.0F, false);
        tail1Spikes.addChild(tail1Spike1);
        tail1Spike2 = new AdvancedModelBox(this);
        tail1Spike2.setRotationPoint(-6.0F, 0.3829F, -7.0F);
        tail1Spike2.rotateAngleZ = -0.3054F;
        tail1Spikes.addChild(tail1Spike2);
        // The -0.01 inflation shrinks this segment slightly on every side, and tail2Spikes below
        // uses the same -0.01.
        tail2 = new AdvancedModelBox(this);
        tail2.setRotationPoint(0.5F, -9.0F, 54.0F);
        tail2.rotateAngleX = 0.48F;
        tail2.setTextureOffset(180, 115).addBox(-9.0F, -4.01F, -7.99F, 18.0F, 28.0F, 76.0F, -0.01F, false);
        tail1.addChild(tail2);
        tail2Spikes = new AdvancedModelBox(this);
        tail2Spikes.setRotationPoint(-0.01F, -4.01F, 36.01F);
        tail2Spikes.setTextureOffset(128, 461).addBox(0.01F, -28.0F, -32.0F, 0.0F, 28.0F, 64.0F, -0.01F, false);
        tail2.addChild(tail2Spikes);
        tail3 = new AdvancedModelBox(this);
        tail3.setRotationPoint(0.0F, 10.0F, 66.0F);
        tail3.rotateAngleX = 0.0873F;
        tail3.setTextureOffset(230, 0).addBox(-5.0F, -8.0F, -2.0F, 10.0F, 20.0F, 68.0F, 0.0F, false);
        tail2.addChild(tail3);
        tail3Spikes = new AdvancedModelBox(this);
        tail3Spikes.setRotationPoint(0.0F, -8.0F, 29.0F);
        tail3Spikes.setTextureOffset(364, 549).addBox(0.01F, -26.0F, -27.0F, 0.0F, 26.0F, 63.0F, 0.0F, false);
        tail3.addChild(tail3Spikes);
        tail4 = new AdvancedModelBox(this);
        tail4.setRotationPoint(0.0F, 2.0F, 66.0F);
        tail4.rotateAngleX = 0.0436F;
        tail4.setTextureOffset(386, 0).addBox(-3.0F, -6.0F, -4.0F, 6.0F, 12.0F, 68.0F, 0.0F, false);
        tail3.addChild(tail4);
        // tail4Spikes, tail4Spikes3 and tail4Spikes2 share one pivot. tail4Spikes3 is turned
        // +1.0908 rad about Z, while tail4Spikes2 and the mirror chain's tail4Spikes4 are turned
        // -1.0908.
        tail4Spikes = new AdvancedModelBox(this);
        tail4Spikes.setRotationPoint(0.0F, -6.0F, 24.0F);
        tail4Spikes.setTextureOffset(496, 188).addBox(0.01F, -18.0F, -27.0F, 0.0F, 18.0F, 66.0F, 0.0F, false);
        tail4.addChild(tail4Spikes);
        tail4Spikes3 = new AdvancedModelBox(this);
        tail4Spikes3.setRotationPoint(0.0F, -6.0F, 24.0F);
        tail4Spikes3.rotateAngleZ = 1.0908F;
        tail4Spikes3.setTextureOffset(532, 536).addBox(0.01F, -23.0F, -27.0F, 0.0F, 23.0F, 66.0F, 0.0F, false);
        tail4.addChild(tail4Spikes3);
        tail4Spikes2 = new AdvancedModelBox(this);
        tail4Spikes2.setRotationPoint(0.0F, -6.0F, 24.0F);
        tail4Spikes2.rotateAngleZ = -1.0908F;
        tail4.addChild(tail4Spikes2);
        // chest hangs from torso with its own 0.0873 rad tilt. cube_r6 and cube_r6_r1 below are
        // angle helpers that place the large 52 by 52 by 63 chest block.
        chest = new AdvancedModelBox(this);
        chest.setRotationPoint(0.0F, -47.565F, 17.1508F);
        chest.rotateAngleX = 0.0873F;
        torso.addChild(chest);
        cube_r6 = new AdvancedModelBox(this);
        cube_r6.setRotationPoint(0.0F, -14.6696F, -14.0691F);
        cube_r6.rotateAngleX = 0.3927F;
        chest.addChild(cube_r6);
        // Together, the pivot at Y 91.2346 and the box top at Y -124.2346 put the block's top 33
        // units above cube_r6's pivot, so this -0.1309 turn swings the block about a point far
        // below it.
        cube_r6_r1 = new AdvancedModelBox(this);
        cube_r6_r1.setRotationPoint(0.0F, 91.2346F, -9.0817F);
        cube_r6_r1.rotateAngleX = -0.1309F;
        cube_r6_r1.setTextureOffset(0, 0).addBox(-26.0F, -124.2346F, -48.9183F, 52.0F, 52.0F, 63.0F, 0.0F, false);
        cube_r6.addChild(cube_r6_r1);
        // neck's pivot is at X 1.5556 and its children (neckSpikes, head, neckSlope) sit at X
        // -1.5556, which puts them on the centre line. The box runs from -14.5556 to 11.4444 and
        // is centred there for the same reason.
        neck = new AdvancedModelBox(this);
        neck.setRotationPoint(1.5556F, -41.6696F, -27.1803F);
        neck.rotateAngleX = 0.48F;
        neck.setTextureOffset(404, 457).addBox(-14.5556F, -50.0F, -33.8889F, 26.0F, 54.0F, 38.0F, 0.0F, false);
        chest.addChild(neck);
        neckSpikes = new AdvancedModelBox(this);
        neckSpikes.setRotationPoint(-1.5556F, -24.0F, -0.8889F);
        neckSpikes.setTextureOffset(604, 27).addBox(0.0F, -39.0F, -7.0F, 0.0F, 76.0F, 46.0F, 0.0F, false);
        neck.addChild(neckSpikes);
        // Uses the same far-pivot pattern as cube_r6_r1: pivot Y 161.2346 with the plane's top at
        // -175.2346 leaves it 14 units above neckSpikes while it turns 0.4363 rad about Y.
        // neckSpikes_r2 under neck3 repeats this with the angle and X negated.
        neckSpikes_r1 = new AdvancedModelBox(this);
        neckSpikes_r1.setRotationPoint(0.0F, 161.2346F, 6.9184F);
        neckSpikes_r1.rotateAngleY = 0.4363F;
        neckSpikes_r1.setTextureOffset(266, 608).addBox(7.01F, -175.2346F, -12.9184F, 0.0F, 48.0F, 28.0F, 0.0F, false);
        neckSpikes.addChild(neckSpikes_r1);
        // head is a child of neck only and carries the eyelids, ears and jaw. Keyframes, look
        // angles and beam aiming all add to its -0.6981 rest pitch.
        head = new AdvancedModelBox(this);
        head.setRotationPoint(-1.5556F, -41.0F, -13.8889F);
        head.rotateAngleX = -0.6981F;
        head.setTextureOffset(571, 289).addBox(-9.5F, -9.1423F, -41.1284F, 19.0F, 14.0F, 19.0F, 0.0F, false);
        head.setTextureOffset(108, 601).addBox(-14.0F, -14.1423F, -22.1284F, 28.0F, 16.0F, 23.0F, 0.0F, false);
        head.setTextureOffset(232, 584).addBox(-9.5F, 4.8577F, -41.1284F, 19.0F, 5.0F, 19.0F, 0.0F, false);
        head.setTextureOffset(160, 227).addBox(-13.49F, -12.1423F, -6.1284F, 0.0F, 6.0F, 8.0F, 0.0F, false);
        neck.addChild(head);
        // Four lid boxes, two per side, stacked 5 units apart. m_6973_ blinks by moving the
        // group's pivot Y, so the boxes need no angle of their own.
        eyelids = new AdvancedModelBox(this);
        eyelids.setRotationPoint(0.0F, -9.9077F, -15.21F);
        eyelids.setTextureOffset(496, 272).addBox(4.5F, -5.2346F, -7.9184F, 11.0F, 5.0F, 15.0F, 0.0F, false);
        eyelids.setTextureOffset(142, 644).addBox(4.5F, -10.2346F, -7.9184F, 11.0F, 5.0F, 15.0F, 0.0F, false);
        eyelids.setTextureOffset(434, 638).addBox(-15.5F, -5.2346F, -7.9184F, 11.0F, 5.0F, 15.0F, 0.0F, false);
        eyelids.setTextureOffset(90, 644).addBox(-15.5F, -10.2346F, -7.9184F, 11.0F, 5.0F, 15.0F, 0.0F, false);
        head.addChild(eyelids);
        rightEar = new AdvancedModelBox(this);
        rightEar.setRotationPoint(-13.5F, -9.1423F, -6.1284F);
        head.addChild(rightEar);
        leftEar = new AdvancedModelBox(this);
        leftEar.setRotationPoint(13.5F, -9.1423F, -6.1284F);
        leftEar.setTextureOffset(160, 241).addBox(0.01F, -3.0F, 0.0F, 0.0F, 6.0F, 8.0F, 0.0F, false);
        head.addChild(leftEar);
        // jaw pivots just below and behind the head's main box. Keyframed X turns of up to 62.5°
        // and the beam's extra 1.2 rad all rotate it about this point.
        jaw = new AdvancedModelBox(this);
        jaw.setRotationPoint(0.0F, 4.1315F, -2.1915F);
        jaw.setTextureOffset(2, 584).addBox(-14.0F, -2.2738F, -19.9369F, 28.0F, 16.0F, 23.0F, 0.0F, false);
        jaw.setTextureOffset(611, 152).addBox(-9.0F, -12.2738F, -37.9369F, 18.0F, 14.0F, 18.0F, 0.0F, false);
        jaw.setTextureOffset(5, 626).addBox(-9.0F, 1.7262F, -37.9369F, 18.0F, 12.0F, 18.0F, 0.0F, false);
        head.addChild(jaw);
        neckSlope = new AdvancedModelBox(this);
        neckSlope.setRotationPoint(-1.5556F, -50.0F, -24.8889F);
        neckSlope.rotateAngleX = 1.0105F;
        neckSlope.setTextureOffset(490, 625).addBox(-13.0F, 0.0F, -17.0F, 26.0F, 15.0F, 17.0F, -0.01F, false);
        neck.addChild(neckSlope);
        // The arm pivots and angles differ slightly from an exact mirror (X angle 0.0712 vs
        // 0.0428, pivot Y -23.67 vs -24.67), and the keyframes carry slightly different numbers
        // per side as well, for example -57.3° vs -57.1°.
        leftArm = new AdvancedModelBox(this);
        leftArm.setRotationPoint(23.5F, -23.6696F, -52.0691F);
        leftArm.rotateAngleX = 0.0712F;
        leftArm.rotateAngleY = -0.6282F;
        leftArm.rotateAngleZ = 1.052F;
        leftArm.setTextureOffset(550, 322).addBox(16.5F, -6.0F, -44.0F, 18.0F, 12.0F, 36.0F, 0.0F, false);
        leftArm.setTextureOffset(322, 638).addBox(16.5F, -6.0F, -54.0F, 18.0F, 12.0F, 10.0F, 0.0F, false);
        leftArm.setTextureOffset(230, 88).addBox(2.5F, -6.0F, -8.0F, 32.0F, 12.0F, 12.0F, 0.0F, false);
        chest.addChild(leftArm);
        // Each thumb pivots at X ±16.5, the inner face of its arm's 18-wide boxes. It has no
        // motion of its own and simply follows the arm.
        leftThumb = new AdvancedModelBox(this);
        leftThumb.setRotationPoint(16.5F, 4.0F, -38.0F);
        leftThumb.setTextureOffset(136, 227).addBox(-6.0F, -2.0F, -6.0F, 6.0F, 4.0F, 6.0F, 0.0F, false);
        leftThumb.setTextureOffset(136, 237).addBox(-6.0F, -2.0F, -12.0F, 6.0F, 4.0F, 6.0F, 0.0F, false);
        leftArm.addChild(leftThumb);
        rightArm = new AdvancedModelBox(this);
        rightArm.setRotationPoint(-23.5F, -24.6696F, -53.0691F);
        rightArm.rotateAngleX = 0.0428F;
        rightArm.rotateAngleY = 0.6254F;
        rightArm.rotateAngleZ = -1.0489F;
        rightArm.setTextureOffset(108, 553).addBox(-34.5F, -6.0F, -44.0F, 18.0F, 12.0F, 36.0F, 0.0F, false);
        rightArm.setTextureOffset(378, 638).addBox(-34.5F, -6.0F, -54.0F, 18.0F, 12.0F, 10.0F, 0.0F, false);
        rightArm.setTextureOffset(576, 625).addBox(-34.5F, -6.0F, -8.0F, 32.0F, 12.0F, 12.0F, 0.0F, false);
        chest.addChild(rightArm);
        rightThumb = new AdvancedModelBox(this);
        rightThumb.setRotationPoint(-16.5F, 4.0F, -38.0F);
        rightThumb.setTextureOffset(136, 247).addBox(0.0F, -2.0F, -6.0F, 6.0F, 4.0F, 6.0F, 0.0F, false);
        rightThumb.setTextureOffset(136, 257).addBox(0.0F, -2.0F, -12.0F, 6.0F, 4.0F, 6.0F, 0.0F, false);
        rightArm.addChild(rightThumb);
        // Three back plates on the chest: a centre plate plus a pair at X ±13 with opposite Y and
        // Z angles and ±0.01 X offsets.
        chestSpikes = new AdvancedModelBox(this);
        chestSpikes.setRotationPoint(0.0F, -19.8909F, -9.5233F);
        chest.addChild(chestSpikes);
        chestSpike1 = new AdvancedModelBox(this);
        chestSpike1.setRotationPoint(0.0F, 4.4558F, 1.3726F);
        chestSpike1.rotateAngleX = 0.2618F;
        chestSpike1.setTextureOffset(272, 317).addBox(0.01F, -48.0F, 4.0F, 0.0F, 81.0F, 66.0F, 0.0F, false);
        chestSpikes.addChild(chestSpike1);
        chestSpike2 = new AdvancedModelBox(this);
        chestSpike2.setRotationPoint(13.0F, 0.0F, 11.0F);
        chestSpike2.rotateAngleX = 0.3043F;
        chestSpike2.rotateAngleY = 0.2109F;
        chestSpike2.rotateAngleZ = 0.2596F;
        chestSpike2.setTextureOffset(0, 227).addBox(0.01F, -50.4142F, -24.1299F, 0.0F, 76.0F, 68.0F, 0.0F, false);
        chestSpikes.addChild(chestSpike2);
        chestSpike3 = new AdvancedModelBox(this);
        chestSpike3.setRotationPoint(-13.0F, 0.0F, 11.0F);
        chestSpike3.rotateAngleX = 0.3043F;
        chestSpike3.rotateAngleY = -0.2109F;
        chestSpike3.rotateAngleZ = -0.2596F;
        chestSpike3.setTextureOffset(0, 227).addBox(-0.01F, -50.4142F, -24.1299F, 0.0F, 76.0F, 68.0F, 0.0F, false);
        chestSpikes.addChild(chestSpike3);
        // neck2 and neck3 copy neck's pivot Y, Z and 0.48 angle exactly, so at rest they differ
        // from neck only in the mirrored pivot X.
        neck2 = new AdvancedModelBox(this);
        neck2.setRotationPoint(-1.5556F, -41.6696F, -27.1803F);
        neck2.rotateAngleX = 0.48F;
        chest.addChild(neck2);
        neck3 = new AdvancedModelBox(this);
        neck3.setRotationPoint(-1.5556F, -41.6696F, -27.1803F);
        neck3.rotateAngleX = 0.48F;
        chest.addChild(neck3);
        // A pivot X of +1.5556 under neck3's -1.5556 places this group on the centre line,
        // mirroring neckSpikes under neck.
        neckSpikes2 = new AdvancedModelBox(this);
        neckSpikes2.setRotationPoint(1.5556F, -24.0F, -0.8889F);
        neck3.addChild(neckSpikes2);
        neckSpikes_r2 = new AdvancedModelBox(this);
        neckSpikes_r2.setRotationPoint(0.0F, 161.2346F, 6.9184F);
        neckSpikes_r2.rotateAngleY = -0.4363F;
        neckSpikes_r2.setTextureOffset(266, 608).addBox(-7.01F, -175.2346F, -12.9184F, 0.0F, 48.0F, 28.0F, 0.0F, false);
        neckSpikes2.addChild(neckSpikes_r2);
        // tail5 to tail8 repeat the pivots and angles of tail1 to tail4, with the X of tail5 and
        // tail1Spikes2 negated. Only tail1Spike3 and tail4Spikes4 carry boxes in this chain. They
        // take the pivots and angles of tail1Spike2 and tail4Spikes2, the counterparts of
        // tail1Spike1 and tail4Spikes3.
        tail5 = new AdvancedModelBox(this);
        tail5.setRotationPoint(0.5F, 7.0F, 25.0F);
        tail5.rotateAngleX = -0.6981F;
        torso.addChild(tail5);
        tail1Spikes2 = new AdvancedModelBox(this);
        tail1Spikes2.setRotationPoint(-0.5F, -15.3829F, 26.0F);
        tail5.addChild(tail1Spikes2);
        tail1Spike3 = new AdvancedModelBox(this);
        tail1Spike3.setRotationPoint(-6.0F, 0.3829F, -7.0F);
        tail1Spike3.rotateAngleZ = -0.3054F;
        tail1Spike3.setTextureOffset(368, 192).addBox(-0.01F, -40.0F, -32.0F, 0.0F, 40.0F, 64.0F, 0.0F, false);
        tail1Spikes2.addChild(tail1Spike3);
        tail6 = new AdvancedModelBox(this);
        tail6.setRotationPoint(-0.5F, -9.0F, 54.0F);
        tail6.rotateAngleX = 0.48F;
        tail5.addChild(tail6);
        tail7 = new AdvancedModelBox(this);
        tail7.setRotationPoint(0.0F, 10.0F, 66.0F);
        tail7.rotateAngleX = 0.0873F;
        tail6.addChild(tail7);
        tail8 = new AdvancedModelBox(this);
        tail8.setRotationPoint(0.0F, 2.0F, 66.0F);
        tail8.rotateAngleX = 0.0436F;
        tail7.addChild(tail8);
        tail4Spikes4 = new AdvancedModelBox(this);
        tail4Spikes4.setRotationPoint(0.0F, -6.0F, 24.0F);
        tail4Spikes4.rotateAngleZ = -1.0908F;
        tail4Spikes4.setTextureOffset(532, 536).addBox(-0.01F, -23.0F, -27.0F, 0.0F, 23.0F, 66.0F, 0.0F, true);
        tail8.addChild(tail4Spikes4);
        // Stores every pivot and angle set above, for each box in getAllParts, as the rest pose.
        // resetToDefaultPose at the start of m_6973_ returns to it, so a change made after this
        // call would not be part of the rest pose.
        this.updateDefaultPose();
        // Created after the rest pose is stored; animate reuses this one animator every frame.
        animator = ModelAnimator.create();
    }

    /**
     * Draws the model from root. When f_102610_ is set, the head and its children are drawn 1.5
     * times larger, and the pose is changed through m_85841_ with 0.15 on each axis and m_85837_
     * with 8.55 on Y before drawing. Otherwise everything is drawn at the pose stack's current
     * state.
     */
    @Override
    public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // setShouldScaleChildren(true) makes the 1.5 head scale reach the eyelids, jaw and ears as
        // well as the head boxes.
        if (this.f_102610_) {
            float scale = 1.5F;
            this.head.setScale(scale, scale, scale);
            this.head.setShouldScaleChildren(true);
            matrixStackIn.m_85836_();
            matrixStackIn.m_85841_(0.15F, 0.15F, 0.15F);
            matrixStackIn.m_85837_(0.0D, 8.55F, 0.0D);
            this.parts().forEach((part) -> part.render(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha));
            matrixStackIn.m_85849_();
            // The scale is stored on the head box itself, so without this reset the else branch
            // and later draws would still show a 1.5 head.
            this.head.setScale(1.0F, 1.0F, 1.0F);
        } else {
            // m_85836_ and m_85849_ bracket the draw in both branches, so the caller's pose stack
            // ends at the depth it started with.
            matrixStackIn.m_85836_();
            this.parts().forEach((part) -> {
                part.render(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            });
            matrixStackIn.m_85849_();
        }
    }

    /**
     * Replays the keyframes of the entity's current animation. Each setAnimation opens a block,
     * and Citadel applies a block's keyframes only when it names the animation the entity is
     * playing. Durations are in animation ticks and run one after another, so a block's length is
     * the sum of its start, static and reset durations. Rotations are written in degrees,
     * converted to radians and added to the default pose.
     */
    public void animate(IAnimatedEntity entity) {
        // update must come before any setAnimation so the animator works from this frame's
        // animation and tick.
        this.animator.update(entity);
        // SPEAK: 5 ticks to neck pieces at -5° and head at -10°, then 8 ticks to neck +10°, head
        // -20° and jaw 40°, a 2-tick hold, and 5 ticks back to rest, for 20 ticks in all.
        this.animator.setAnimation(DagonzillaEvolvedEntity.ANIMATION_SPEAK);

        this.animator.startKeyframe(5);
        this.animator.rotate(neck, (float) Math.toRadians(-5D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-5D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-5D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-10D), 0F, 0F);
        this.animator.endKeyframe();

        this.animator.startKeyframe(8);
        this.animator.rotate(neck, (float) Math.toRadians(10D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(10D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(10D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-20D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(40D), 0F, 0F);
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(2);

        this.animator.resetKeyframe(5);

        // ROAR_1: 10 + 2 + 8 + 30 + 30 = 80 ticks. The first keyframe ends at tick 10, the hold
        // ends at 50 and the reset at 80, which match the ramp, full and fade stages of the shake
        // in setupAnimForAnimation.
        this.animator.setAnimation(DagonzillaEvolvedEntity.ANIMATION_ROAR_1);

        this.animator.startKeyframe(10);
        this.animator.rotate(neck, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-20D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(-10D), 0F, 0F);
        this.animator.rotate(chest, (float) Math.toRadians(-5D), 0F, 0F);
        // The neck pieces move 10 units on Y while they tilt -15°, and the head moves 1 on Y and 2
        // on Z; the next keyframe moves the neck pieces -5 on Y and Z instead.
        this.animator.move(neck, 0F, 10F, 0F);
        this.animator.move(neck2, 0F, 10F, 0F);
        this.animator.move(neck3, 0F, 10F, 0F);
        this.animator.move(head, 0F, 1F, 2F);
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(2);

        this.animator.startKeyframe(8);
        this.animator.move(neck, 0F, -5F, -5F);
        this.animator.move(neck2, 0F, -5F, -5F);
        this.animator.move(neck3, 0F, -5F, -5F);
        this.animator.rotate(neck, (float) Math.toRadians(10D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(10D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(10D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-40D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(50D), 0F, 0F);
        this.animator.rotate(chest, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.endKeyframe();

        // This 30-tick hold keeps the open roar pose from tick 20 to 50, the span where
        // setupAnimForAnimation holds its shake at full intensity.
        this.animator.setStaticKeyframe(30);

        this.animator.resetKeyframe(30);

        // ROAR_2: 10 + 2 + 13 + 25 + 30 = 80 ticks. Its hold also ends at tick 50 and its reset at
        // 80, matching the fade shared with ROAR_1; its 15-tick ramp covers the first keyframe,
        // the 2-tick hold and the start of the 13-tick keyframe.
        this.animator.setAnimation(DagonzillaEvolvedEntity.ANIMATION_ROAR_2);

        this.animator.startKeyframe(10);
        this.animator.rotate(head, (float) Math.toRadians(10D), 0F, 0F);
        this.animator.rotate(chest, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.move(head, 0F, -1F, -2F);
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(2);

        this.animator.startKeyframe(13);
        this.animator.move(neck, 0F, 10F, -5F);
        this.animator.move(neck2, 0F, 10F, -5F);
        this.animator.move(neck3, 0F, 10F, -5F);
        this.animator.move(head, 0F, 1F, 5F);

        this.animator.rotate(neck, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(chest, (float) Math.toRadians(-10D), 0F, 0F);
        // At -80°, this head pitch is the largest head turn in any keyframe here; the neck pieces
        // also move 10 on Y and -5 on Z.
        this.animator.rotate(head, (float) Math.toRadians(-80D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(60D), 0F, 0F);
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(25);

        this.animator.resetKeyframe(30);

        // NUCLEAR_PULSE: 40 + 45 + 40 + 6 + 6 + 6 + 6 + 11 + 10 = 170 ticks. The second keyframe
        // ends at tick 85 and the third runs to 125, and setupAnimForAnimation shakes the upper
        // body from tick 86 to 126, covering that third keyframe.
        this.animator.setAnimation(DagonzillaEvolvedEntity.ANIMATION_NUCLEAR_PULSE);

        // Over the first 40 ticks, the chest moves to -7.5°, the neck pieces to -10.8°, the head
        // to 15°, and both arms to about -28° in X with small opposite Y and Z turns.
        this.animator.startKeyframe(40);
        this.animator.rotate(chest, (float) Math.toRadians(-7.5D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(-10.8D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-10.8D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-10.8D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(15D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(20D), 0F, 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-27.9D), (float) Math.toRadians(-4.1D), (float) Math.toRadians(-6.1D));
        this.animator.rotate(rightArm, (float) Math.toRadians(-28D), (float) Math.toRadians(4.3D), (float) Math.toRadians(5.9D));
        this.animator.endKeyframe();

        // Over 45 ticks, the arms move to 18.1° in X with Z turns of about ±21°, while the chest
        // turns to 5°.
        this.animator.startKeyframe(45);
        this.animator.rotate(chest, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(0.9D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(0.9D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(0.9D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(8.3D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(22.5D), 0F, 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(18.1D), (float) Math.toRadians(-1.7D), (float) Math.toRadians(-21.1D));
        this.animator.rotate(rightArm, (float) Math.toRadians(18.1D), (float) Math.toRadians(2.2D), (float) Math.toRadians(21D));
        this.animator.endKeyframe();

        // The third keyframe (ticks 85 to 125) pulls the arms to about -48° in X with Y near ±19°,
        // opens the jaw to 60°, and tilts the chest to -10°.
        this.animator.startKeyframe(40);
        this.animator.rotate(chest, (float) Math.toRadians(-10D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-10D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(60D), 0F, 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-48.4D), (float) Math.toRadians(19.6D), (float) Math.toRadians(-25.6D));
        this.animator.rotate(rightArm, (float) Math.toRadians(-48.1D), (float) Math.toRadians(-19D), (float) Math.toRadians(26.2D));
        this.animator.endKeyframe();

        // The four 6-tick keyframes move the chest between -11° and -12.5° and the jaw between 55°
        // and 62.5°, while the arms step steadily from -50° to -56° in X.
        this.animator.startKeyframe(6);
        this.animator.rotate(chest, (float) Math.toRadians(-11D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-12.5D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(57.5D), 0F, 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-50D), (float) Math.toRadians(18D), (float) Math.toRadians(-20D));
        this.animator.rotate(rightArm, (float) Math.toRadians(-50D), (float) Math.toRadians(-18D), (float) Math.toRadians(20D));
        this.animator.endKeyframe();

        this.animator.startKeyframe(6);
        this.animator.rotate(chest, (float) Math.toRadians(-12D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-10D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(62.5D), 0F, 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-52D), (float) Math.toRadians(17D), (float) Math.toRadians(-18D));
        this.animator.rotate(rightArm, (float) Math.toRadians(-52D), (float) Math.toRadians(-17D), (float) Math.toRadians(18D));
        this.animator.endKeyframe();

        this.animator.startKeyframe(6);
        this.animator.rotate(chest, (float) Math.toRadians(-11D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-12.5D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(55D), 0F, 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-54D), (float) Math.toRadians(16D), (float) Math.toRadians(-16D));
        this.animator.rotate(rightArm, (float) Math.toRadians(-54D), (float) Math.toRadians(-16D), (float) Math.toRadians(16D));
        this.animator.endKeyframe();

        this.animator.startKeyframe(6);
        this.animator.rotate(chest, (float) Math.toRadians(-12.5D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-10D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(60D), 0F, 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-56D), (float) Math.toRadians(15D), (float) Math.toRadians(-14D));
        this.animator.rotate(rightArm, (float) Math.toRadians(-56D), (float) Math.toRadians(-15D), (float) Math.toRadians(14D));
        this.animator.endKeyframe();

        this.animator.startKeyframe(11);
        this.animator.rotate(chest, (float) Math.toRadians(-12.5D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-17.5D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-12.5D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(60D), 0F, 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-57.3D), (float) Math.toRadians(15.1D), (float) Math.toRadians(-13.3D));
        this.animator.rotate(rightArm, (float) Math.toRadians(-57.1D), (float) Math.toRadians(-14.7D), (float) Math.toRadians(13.7D));
        this.animator.endKeyframe();

        // A 10-tick reset returns everything to the rest pose, ending the block at tick 170.
        this.animator.resetKeyframe(10);

        // TRAMPLE: 15 + 5 + 40 + 10 + 5 + 15 = 90 ticks. The 40-tick hold keeps the chest at 25°
        // from tick 20 to 60. The arms then go to -85° in X, and after that to -35°, while the
        // chest moves -10 on Y.
        this.animator.setAnimation(DagonzillaEvolvedEntity.ANIMATION_TRAMPLE);

        this.animator.startKeyframe(15);
        this.animator.rotate(chest, (float) Math.toRadians(15D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(-20D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-20D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-20D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-30D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(50D), 0F, 0F);
        this.animator.endKeyframe();

        this.animator.startKeyframe(5);
        this.animator.rotate(chest, (float) Math.toRadians(25D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(10D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(10D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(10D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-20D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(10D), 0F, 0F);
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(40);

        this.animator.startKeyframe(10);
        this.animator.rotate(chest, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(15D), 0F, 0F);
        this.animator.rotate(rightArm, (float) Math.toRadians(-85D), (float) Math.toRadians(40D), 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-85D), (float) Math.toRadians(-40D), 0F);
        this.animator.endKeyframe();

        // The arms move -8 on Z as they turn from -85° to -35°; the chest moves -10 on Y and 2 on
        // Z.
        this.animator.startKeyframe(5);
        this.animator.move(chest, 0F, -10F, 2F);
        this.animator.move(rightArm, 0F, 0F, -8F);
        this.animator.move(leftArm, 0F, 0F, -8F);
        this.animator.rotate(chest, (float) Math.toRadians(20D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-20D), 0F, 0F);
        this.animator.rotate(rightArm, (float) Math.toRadians(-35D), (float) Math.toRadians(-40D), (float) Math.toRadians(-10D));
        this.animator.rotate(leftArm, (float) Math.toRadians(-35D), (float) Math.toRadians(40D), (float) Math.toRadians(10D));
        this.animator.endKeyframe();

        this.animator.resetKeyframe(15);

        // RIGHT_SCRATCH: 10 + 5 + 5 + 5 + 10 = 35 ticks. LEFT_SCRATCH below is the same with the
        // arms swapped and the signs of the Y angles, the arm's Z angle and the chest's X move
        // flipped.
        this.animator.setAnimation(DagonzillaEvolvedEntity.ANIMATION_RIGHT_SCRATCH);

        this.animator.startKeyframe(10);
        this.animator.rotate(chest, (float) Math.toRadians(-15D), (float) Math.toRadians(15D), 0F);
        this.animator.rotate(head, (float) Math.toRadians(15D), (float) Math.toRadians(-15D), 0F);
        this.animator.rotate(rightArm, (float) Math.toRadians(-85D), (float) Math.toRadians(40D), 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(10D), (float) Math.toRadians(25D), 0F);
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(5);

        this.animator.startKeyframe(5);
        this.animator.move(chest, -5F, -10F, 2F);
        this.animator.move(rightArm, 0F, 0F, -8F);
        this.animator.rotate(chest, (float) Math.toRadians(20D), (float) Math.toRadians(-35D), 0F);
        this.animator.rotate(head, (float) Math.toRadians(-20D), (float) Math.toRadians(35D), 0F);
        this.animator.rotate(rightArm, (float) Math.toRadians(-35D), (float) Math.toRadians(-40D), (float) Math.toRadians(-10D));
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(5);

        this.animator.resetKeyframe(10);

        this.animator.setAnimation(DagonzillaEvolvedEntity.ANIMATION_LEFT_SCRATCH);

        this.animator.startKeyframe(10);
        this.animator.rotate(chest, (float) Math.toRadians(-15D), (float) Math.toRadians(-15D), 0F);
        this.animator.rotate(head, (float) Math.toRadians(15D), (float) Math.toRadians(15D), 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-85D), (float) Math.toRadians(-40D), 0F);
        this.animator.rotate(rightArm, (float) Math.toRadians(10D), (float) Math.toRadians(-25D), 0F);
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(5);

        this.animator.startKeyframe(5);
        this.animator.move(chest, 5F, -10F, 2F);
        this.animator.move(leftArm, 0F, 0F, -8F);
        this.animator.rotate(chest, (float) Math.toRadians(20D), (float) Math.toRadians(35D), 0F);
        this.animator.rotate(head, (float) Math.toRadians(-20D), (float) Math.toRadians(-35D), 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-35D), (float) Math.toRadians(40D), (float) Math.toRadians(10D));
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(5);

        this.animator.resetKeyframe(10);

        // RIGHT_STOMP: 10 + 5 + 5 + 5 + 10 = 35 ticks. The first keyframe moves torso -20 on Y and
        // leftLeg +20. Since leftLeg is torso's child, the two cancel and that leg keeps its place
        // while rightLeg moves -10 on Y and Z and turns -15°.
        this.animator.setAnimation(DagonzillaEvolvedEntity.ANIMATION_RIGHT_STOMP);

        this.animator.startKeyframe(10);
        this.animator.move(torso, 0F, -20F, 2F);
        this.animator.move(leftLeg, 0F, 20F, -2F);
        this.animator.move(rightLeg, 0F, -10F, -10F);
        // tail1 and tail5 move +10 on Y, cancelling half of torso's -20 so the tail roots shift
        // less than the body.
        this.animator.move(tail1, 0F, 10F, 2F);
        this.animator.move(tail5, 0F, 10F, 2F);
        this.animator.move(rightArm, 0F, -8F, 2F);
        this.animator.move(leftArm, 0F, -8F, 2F);
        this.animator.rotate(torso, (float) Math.toRadians(-15D), (float) Math.toRadians(-15D), 0F);
        this.animator.rotate(chest, (float) Math.toRadians(5D), (float) Math.toRadians(5D), 0F);
        this.animator.rotate(neck, (float) Math.toRadians(10D), (float) Math.toRadians(10D), 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(10D), (float) Math.toRadians(10D), 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(10D), (float) Math.toRadians(10D), 0F);
        this.animator.rotate(leftLeg, (float) Math.toRadians(15D), (float) Math.toRadians(15D), (float) Math.toRadians(5D));
        this.animator.rotate(rightLeg, (float) Math.toRadians(-15D), 0, (float) Math.toRadians(-5D));
        this.animator.rotate(tail1, (float) Math.toRadians(10D), (float) Math.toRadians(15D), 0F);
        this.animator.rotate(tail5, (float) Math.toRadians(10D), (float) Math.toRadians(15D), 0F);
        this.animator.rotate(tail2, (float) Math.toRadians(5D), 0, 0F);
        this.animator.rotate(tail6, (float) Math.toRadians(5D), 0, 0F);
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(5);

        // The second keyframe moves rightLeg -30 on Z and pitches torso back to +15° and both arms
        // to -35°.
        this.animator.startKeyframe(5);
        this.animator.move(torso, 0F, 0F, 10F);
        this.animator.move(rightLeg, 0F, -10F, -30F);
        this.animator.rotate(torso, (float) Math.toRadians(15D), 0F, 0F);
        this.animator.rotate(chest, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.rotate(leftLeg, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(rightLeg, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(rightArm, (float) Math.toRadians(-35D), 0F, 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-35D), 0F, 0F);
        this.animator.rotate(tail1, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(tail5, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(5);

        this.animator.resetKeyframe(10);

        // LEFT_STOMP mirrors RIGHT_STOMP: the legs swap roles, and the Y angles and the legs' Z
        // angles change sign, over the same 35 ticks.
        this.animator.setAnimation(DagonzillaEvolvedEntity.ANIMATION_LEFT_STOMP);

        this.animator.startKeyframe(10);
        this.animator.move(torso, 0F, -20F, 2F);
        this.animator.move(rightLeg, 0F, 20F, -2F);
        this.animator.move(leftLeg, 0F, -10F, -10F);
        this.animator.move(tail1, 0F, 10F, 2F);
        this.animator.move(tail5, 0F, 10F, 2F);
        this.animator.move(rightArm, 0F, -8F, 2F);
        this.animator.move(leftArm, 0F, -8F, 2F);
        this.animator.rotate(torso, (float) Math.toRadians(-15D), (float) Math.toRadians(15D), 0F);
        this.animator.rotate(chest, (float) Math.toRadians(5D), (float) Math.toRadians(-5D), 0F);
        this.animator.rotate(neck, (float) Math.toRadians(10D), (float) Math.toRadians(-10D), 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(10D), (float) Math.toRadians(-10D), 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(10D), (float) Math.toRadians(-10D), 0F);
        this.animator.rotate(rightLeg, (float) Math.toRadians(15D), (float) Math.toRadians(-15D), (float) Math.toRadians(-5D));
        this.animator.rotate(leftLeg, (float) Math.toRadians(-15D), 0, (float) Math.toRadians(5D));
        this.animator.rotate(tail1, (float) Math.toRadians(10D), (float) Math.toRadians(-15D), 0F);
        this.animator.rotate(tail5, (float) Math.toRadians(10D), (float) Math.toRadians(-15D), 0F);
        this.animator.rotate(tail2, (float) Math.toRadians(5D), 0, 0F);
        this.animator.rotate(tail6, (float) Math.toRadians(5D), 0, 0F);
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(5);

        this.animator.startKeyframe(5);
        this.animator.move(torso, 0F, 0F, 10F);
        this.animator.move(leftLeg, 0F, -10F, -30F);
        this.animator.rotate(torso, (float) Math.toRadians(15D), 0F, 0F);
        this.animator.rotate(chest, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.rotate(leftLeg, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(rightLeg, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(rightArm, (float) Math.toRadians(-35D), 0F, 0F);
        this.animator.rotate(leftArm, (float) Math.toRadians(-35D), 0F, 0F);
        this.animator.rotate(tail1, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(tail5, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.endKeyframe();

        this.animator.setStaticKeyframe(5);

        this.animator.resetKeyframe(10);

        // BITE: 5 + 5 + 5 + 10 = 25 ticks. The middle keyframe adds a 15° Z roll to the neck
        // pieces and -15° to the head, and the third keyframe leaves that roll out.
        this.animator.setAnimation(DagonzillaEvolvedEntity.ANIMATION_BITE);

        this.animator.startKeyframe(5);
        this.animator.rotate(chest, (float) Math.toRadians(-5D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(-5D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-5D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-5D), 0F, 0F);
        this.animator.endKeyframe();

        // The chest moves -5 on Z and the neck pieces 2 on Y and -5 on Z in both middle keyframes,
        // while the jaw goes from 55° to 5°.
        this.animator.startKeyframe(5);
        this.animator.move(chest, 0F, 0F, -5F);
        this.animator.move(neck, 0F, 2F, -5F);
        this.animator.move(neck2, 0F, 2F, -5F);
        this.animator.move(neck3, 0F, 2F, -5F);

        this.animator.rotate(chest, (float) Math.toRadians(25D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(25D), 0F, (float) Math.toRadians(15D));
        this.animator.rotate(neck2, (float) Math.toRadians(25D), 0F, (float) Math.toRadians(15D));
        this.animator.rotate(neck3, (float) Math.toRadians(25D), 0F, (float) Math.toRadians(15D));
        this.animator.rotate(head, (float) Math.toRadians(-55D), 0F, (float) Math.toRadians(-15D));
        this.animator.rotate(jaw, (float) Math.toRadians(55D), 0F, 0F);
        this.animator.endKeyframe();

        this.animator.startKeyframe(5);
        this.animator.move(chest, 0F, 0F, -5F);
        this.animator.move(neck, 0F, 2F, -5F);
        this.animator.move(neck2, 0F, 2F, -5F);
        this.animator.move(neck3, 0F, 2F, -5F);

        this.animator.rotate(chest, (float) Math.toRadians(35D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(15D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(15D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(15D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-55D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(5D), 0F, 0F);
        this.animator.endKeyframe();

        this.animator.resetKeyframe(10);

        // PREPARE_BREATH: 60 + 60 + 10 = 130 ticks. It takes 60 ticks to reach chest -10°, neck
        // pieces -15° and head -20°, then 60 ticks to reach chest 15°, neck pieces 25°, head -45°
        // and jaw 15°, then a 10-tick reset.
        this.animator.setAnimation(DagonzillaEvolvedEntity.ANIMATION_PREPARE_BREATH);

        this.animator.startKeyframe(60);
        this.animator.rotate(chest, (float) Math.toRadians(-10D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(-15D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-20D), 0F, 0F);
        this.animator.move(chest, 0F, 0F, -2F);

        this.animator.endKeyframe();
        this.animator.startKeyframe(60);
        this.animator.rotate(chest, (float) Math.toRadians(15D), 0F, 0F);
        this.animator.rotate(neck, (float) Math.toRadians(25D), 0F, 0F);
        this.animator.rotate(neck2, (float) Math.toRadians(25D), 0F, 0F);
        this.animator.rotate(neck3, (float) Math.toRadians(25D), 0F, 0F);
        this.animator.rotate(head, (float) Math.toRadians(-45D), 0F, 0F);
        this.animator.rotate(jaw, (float) Math.toRadians(15D), 0F, 0F);
        this.animator.move(chest, 0F, 0F, 2F);
        this.animator.endKeyframe();
        this.animator.resetKeyframe(10);

    }

    /**
     * Sets the pose for this frame. It resets to the default pose, applies keyframes and the extra
     * motion of the current animation, then adds blink, swim blend, leg heights, tail angles, idle
     * and walk cycles, look angles and beam aiming, all as offsets that add up. The reset must
     * come first or the += offsets would grow frame after frame, and the mouth position is read
     * last so it sees the final head pose.
     */
    @Override
    public void m_6973_(DagonzillaEvolvedEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.resetToDefaultPose();
        this.animate(entity);
        // NO_ANIMATION means nothing is playing; the extra shaking in setupAnimForAnimation exists
        // only for specific animations.
        if(entity.getAnimation() != IAnimatedEntity.NO_ANIMATION) {
            this.setupAnimForAnimation(entity, entity.getAnimation(), limbSwing, limbSwingAmount, ageInTicks);
        }

        //blinking logic
        float blinkPeriod = 150f;
        // The lids cycle every 150 ticks. They lower over ticks 0 to 8.33 of the cycle, stay down
        // until 11.66, rise by tick 20, and stay open for the other 130 ticks. Example:
        // offsetTicks 4.165 gives 4.165 / 8.33 * 2 = 1, and offsetTicks 15 gives 2 - 3.34 / 8.34 *
        // 2 ≈ 1.2.
        float offsetTicks = (ageInTicks) % blinkPeriod;
        float eyelidsHeight = 0;
        if (offsetTicks <= 8.33f) {
            eyelidsHeight = (offsetTicks) / 8.33f * 2;
        } else if (offsetTicks <= 11.66f) {
            eyelidsHeight = 2;
        } else if (offsetTicks <= 20.0f) {
            eyelidsHeight = 2 - (offsetTicks - 11.66f) / 8.34f * 2F;
        }
        // This is added to the pivot rather than an angle, so the lid boxes slide by up to 2 units
        // instead of turning.
        this.eyelids.rotationPointY += eyelidsHeight;

        float chainWaveSpeed = 0.25F;
        float chainWaveDegree = 2F;
        // partialTick is ageInTicks minus entity.f_19797_ and is passed to each entity getter
        // below that takes a tick fraction.
        float partialTick = ageInTicks - entity.f_19797_;
        float beamProgress = entity.getBeamProgress(partialTick);
        // netHeadYaw is in degrees, and dividing by 180/π gives radians. The result is limited to
        // the -1 to 1 range passed to Mth.m_14036_ and scaled by 1 - beamProgress, so the look
        // angle fades as beam aiming takes over. Example: 90° gives 1.571, limited to 1, and
        // beamProgress 0.25 leaves 0.75.
        float headYawAmount = Mth.m_14036_(netHeadYaw / (180f / (float) Math.PI), -1, 1) * (1 - beamProgress);
        float headPitchAmount = Mth.m_14036_(headPitch / (180f / (float) Math.PI), -1, 1) * (1 - beamProgress);
        // swimProgress from entity.m_20998_ splits limbSwingAmount between ground and swim motion,
        // so the two parts sum to it. Example: an amount of 0.8 with swimProgress 0.25 gives 0.6
        // to the walk cycles and 0.2 to the swim cycles.
        float swimProgress = entity.m_20998_(partialTick);
        float limbSwingAmountGround = limbSwingAmount * (1 - swimProgress);
        float limbSwingAmountSwim = limbSwingAmount * swimProgress;

        // While swimming, the whole body pitches by the entity's m_146909_ angle, converted from
        // degrees and scaled by swimProgress. On land it is set back to 0 each frame.
        if (swimProgress > 0) {
            root.rotateAngleX = entity.m_146909_() * ((float) Math.PI / 180F) * swimProgress;
        } else {
            root.rotateAngleX = 0;
        }

        // The leg heights are scaled by 1 - swimProgress, so they shrink in water and have no
        // effect at swimProgress 1.
        this.articulateLegs(entity.legSolver, partialTick, 1F - swimProgress);
        // positionTail runs after the reset and animate, so its angles add onto the keyframed tail
        // pose.
        if (!straighten) {
            this.positionTail(entity, partialTick);
        }
        // Each progress call adds its offset times swimProgress (divisor 1), blending toward the
        // swimming pose. At swimProgress 0.5, torso moves 10 on Y and pitches 22.5°, and tail1 and
        // tail5 pitch -32.5°.
        this.progressPositionPrev(torso, swimProgress, 0F, 20F, 0, 1F);
        this.progressPositionPrev(this.head, swimProgress, 0F, 5F, 5F, 1F);
        this.progressPositionPrev(this.neck, swimProgress, 0F, 3F, -5F, 1F);
        this.progressPositionPrev(this.neck2, swimProgress, 0F, 3F, -5F, 1F);
        this.progressPositionPrev(this.neck3, swimProgress, 0F, 3F, -5F, 1F);
        this.progressPositionPrev(leftLeg, swimProgress, 2F, 15F, 0, 1F);
        this.progressPositionPrev(rightLeg, swimProgress, -2F, 15F, 0, 1F);
        this.progressRotationPrev(torso, swimProgress, (float) Math.toRadians(45), 0, 0, 1);
        this.progressRotationPrev(tail1, swimProgress, (float) Math.toRadians(-65), 0, 0, 1);
        this.progressRotationPrev(tail5, swimProgress, (float) Math.toRadians(-65), 0, 0, 1);
        this.progressRotationPrev(tail2, swimProgress, (float) Math.toRadians(-15), 0, 0, 1);
        this.progressRotationPrev(tail6, swimProgress, (float) Math.toRadians(-15), 0, 0, 1);
        this.progressRotationPrev(tail3, swimProgress, (float) Math.toRadians(-10), 0, 0, 1);
        this.progressRotationPrev(tail7, swimProgress, (float) Math.toRadians(-10), 0, 0, 1);
        this.progressRotationPrev(this.neck, swimProgress, (float) Math.toRadians(-5), 0, 0, 1);
        this.progressRotationPrev(this.neck2, swimProgress, (float) Math.toRadians(-5), 0, 0, 1);
        this.progressRotationPrev(this.neck3, swimProgress, (float) Math.toRadians(-5), 0, 0, 1);
        this.progressRotationPrev(this.head, swimProgress, (float) Math.toRadians(-25), 0, 0, 1);
        // The arms get opposite Y and Z angles per side (±60° and ±30°), so the two sides stay
        // mirror images in the swim pose.
        this.progressRotationPrev(rightArm, swimProgress, (float) Math.toRadians(-35), (float) Math.toRadians(-60), (float) Math.toRadians(-30), 1);
        this.progressRotationPrev(leftArm, swimProgress, (float) Math.toRadians(-35), (float) Math.toRadians(60), (float) Math.toRadians(30), 1);


        //swimming ani
        this.bob(this.root, chainWaveSpeed, 4 * 1f, false, limbSwing, limbSwingAmountSwim);
        // These swim cycles use limbSwingAmountSwim, so they are zero on land. Both tail chains
        // receive identical swings so the mirrored spikes stay on the tail.
        this.swing(this.tail2, chainWaveSpeed, 0.1F, true, -2F, 0.0F, limbSwing, limbSwingAmountSwim);
        this.swing(this.tail3, chainWaveSpeed, 0.2F, true, -3F, 0.0F, limbSwing, limbSwingAmountSwim);
        this.swing(this.tail6, chainWaveSpeed, 0.1F, true, -2F, 0.0F, limbSwing, limbSwingAmountSwim);
        this.swing(this.tail7, chainWaveSpeed, 0.2F, true, -3F, 0.0F, limbSwing, limbSwingAmountSwim);
        // The arms flap in Z with opposite weights of ±0.4, keeping the two sides mirrored.
        this.flap(this.rightArm, chainWaveSpeed, 0.2F, true, -2.0F, -0.4F, limbSwing, limbSwingAmountSwim);
        this.flap(this.leftArm, chainWaveSpeed, 0.2F, true, -2.0F, 0.4F, limbSwing, limbSwingAmountSwim);
        // The legs kick in X with opposite invert flags and weights, so one moves forward while
        // the other moves back.
        this.walk(leftLeg, chainWaveSpeed, 0.3F, true, -4.0F, 0.1F, limbSwing, limbSwingAmountSwim);
        this.walk(rightLeg, chainWaveSpeed, 0.3F, false, -4.0F, -0.1F, limbSwing, limbSwingAmountSwim);


        // bodyBobIdle runs from -4 to 2 (sin times 3, minus 1) over about 251 ticks per cycle (2π
        // / 0.025), and falls to 0 at full swim.
        float bodyBobIdle = (float) (Math.sin(ageInTicks * 0.025f) * 3 - 1f) * (1.0F - swimProgress);
        // bodyBobWalking is never positive. The value -|6 sin - 1.5| lies between -7.5 and 0 at
        // full ground amount, and one cycle spans about 25 units of limbSwing (2π / 0.25).
        float bodyBobWalking = -Math.abs((float) (Math.sin(limbSwing * chainWaveSpeed) * 6 - 1.5f)) * limbSwingAmountGround;
        torso.rotationPointY += bodyBobIdle + bodyBobWalking;
        // Moving torso shifts all its children. Subtracting the same amount from the legs and tail
        // roots, which are torso's children, holds them in place so only the body bobs.
        leftLeg.rotationPointY -= bodyBobIdle + bodyBobWalking;
        rightLeg.rotationPointY -= bodyBobIdle + bodyBobWalking;
        tail1.rotationPointY -= bodyBobIdle + bodyBobWalking;
        tail5.rotationPointY -= bodyBobIdle + bodyBobWalking;

        // In the ground walk cycle the torso rocks in X with invert true while the legs and tail
        // roots use false, all at amplitude 2 * 0.05 = 0.1 and phase 1.5.
        this.walk(this.torso, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, true, 1.5F, -0.2F, limbSwing, limbSwingAmountGround);
        this.walk(this.leftLeg, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, false, 1.5F, -0.2F, limbSwing, limbSwingAmountGround);
        this.walk(this.rightLeg, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, false, 1.5F, -0.2F, limbSwing, limbSwingAmountGround);
        this.walk(this.tail1, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, false, 1.5F, -0.2F, limbSwing, limbSwingAmountGround);
        this.walk(this.tail5, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, false, 1.5F, -0.2F, limbSwing, limbSwingAmountGround);
        // The tail swing phases step from 2 at the root to 1, 0 and -1 toward the tip, so the
        // sideways motion travels down the tail; the tip segments get amplitude 0.2 against 0.1
        // for the others.
        this.swing(this.tail1, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, false, 2.0F, 0.0F, limbSwing, limbSwingAmountGround);
        this.swing(this.tail5, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, false, 2.0F, 0.0F, limbSwing, limbSwingAmountGround);
        this.swing(this.tail2, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, false, 1.0F, 0.0F, limbSwing, limbSwingAmountGround);
        this.swing(this.tail6, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, false, 1.0F, 0.0F, limbSwing, limbSwingAmountGround);
        this.swing(this.tail3, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, false, 0.0F, 0.0F, limbSwing, limbSwingAmountGround);
        this.swing(this.tail7, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, false, 0.0F, 0.0F, limbSwing, limbSwingAmountGround);
        this.swing(this.tail4, chainWaveSpeed * 1F, chainWaveDegree * 0.1F, false, -1.0F, 0.0F, limbSwing, limbSwingAmountGround);
        this.swing(this.tail8, chainWaveSpeed * 1F, chainWaveDegree * 0.1F, false, -1.0F, 0.0F, limbSwing, limbSwingAmountGround);
        // The arms swing in Y at amplitude 0.4 with weights of +0.45 and -0.45, one for each side.
        this.swing(this.leftArm, chainWaveSpeed * 1F, chainWaveDegree * 0.2F, false, 1.5F, 0.45F, limbSwing, limbSwingAmountGround);
        this.swing(this.rightArm, chainWaveSpeed * 1F, chainWaveDegree * 0.2F, false, 1.5F, -0.45F, limbSwing, limbSwingAmountGround);

        // The neck pieces nod with the stride at amplitude 0.1. The head uses phase 2.5 and weight
        // 0.2, where the neck pieces use 1 and -0.1.
        this.walk(this.neck, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, true, 1.0F, -0.1F, limbSwing, limbSwingAmountGround);
        this.walk(this.neck2, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, true, 1.0F, -0.1F, limbSwing, limbSwingAmountGround);
        this.walk(this.neck3, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, true, 1.0F, -0.1F, limbSwing, limbSwingAmountGround);
        this.walk(this.head, chainWaveSpeed * 1F, chainWaveDegree * 0.05F, true, 2.5F, 0.2F, limbSwing, limbSwingAmountGround);

        // This is a second, larger X swing for each leg at amplitude 0.4, added to the 0.1 swing
        // above. Left uses invert false and right true, so the legs alternate.
        this.walk(this.leftLeg, chainWaveSpeed * 1F, chainWaveDegree * 0.2F, false, 1.5F, 0F, limbSwing, limbSwingAmountGround);
        // Math.min caps TitansMath.walkValue at 0, so it can only move the pivot in the negative Y
        // and Z directions. The last argument differs between the two legs.
        this.leftLeg.rotationPointY += Math.min(0F, TitansMath.walkValue(limbSwing, limbSwingAmountGround, chainWaveSpeed, -0.5F, 20, true));
        this.leftLeg.rotationPointZ += Math.min(0F, TitansMath.walkValue(limbSwing, limbSwingAmountGround, chainWaveSpeed, -1F, 5, true));

        this.walk(this.rightLeg, chainWaveSpeed * 1F, chainWaveDegree * 0.2F, true, 1.5F, 0F, limbSwing, limbSwingAmountGround);
        this.rightLeg.rotationPointY += Math.min(0F, TitansMath.walkValue(limbSwing, limbSwingAmountGround, chainWaveSpeed, -0.5F, 20, false));
        this.rightLeg.rotationPointZ += Math.min(0F, TitansMath.walkValue(limbSwing, limbSwingAmountGround, chainWaveSpeed, -1F, 5, false));
        // The look angles are split in half between the neck pieces and the head. Since head is
        // neck's child the halves add up, so a yaw amount of 0.75 turns the head 0.75 in total.
        this.neck.rotateAngleY += headYawAmount * 0.5F;
        this.neck2.rotateAngleY += headYawAmount * 0.5F;
        this.neck3.rotateAngleY += headYawAmount * 0.5F;
        this.head.rotateAngleY += headYawAmount * 0.5F;
        this.neck.rotateAngleX += headPitchAmount * 0.5F;
        this.neck2.rotateAngleX += headPitchAmount * 0.5F;
        this.neck3.rotateAngleX += headPitchAmount * 0.5F;
        this.head.rotateAngleX += headPitchAmount * 0.5F;
        // Beam aiming runs only while beamProgress is above 0, and everything inside is scaled by
        // it so the aim fades in and out with the beam.
        if (beamProgress > 0F) {
            // Opens the jaw by up to 1.2 rad (about 69°) on top of any keyframed jaw angle.
            this.jaw.rotateAngleX += beamProgress * 1.2F;
            Vec3 beamEndPos = entity.getClientBeamEndPosition(partialTick);
            // When getClientBeamEndPosition gives null, only the jaw opening and the jitter below
            // apply.
            if (beamEndPos != null) {
                Vec3 beamStartPos = entity.getBeamShootFrom(partialTick);
                // target is built from beamEndPos and beamStartPos through m_82546_ and m_82541_.
                // Its f_82480_ component goes into Math.asin, which needs an input between -1 and
                // 1.
                Vec3 target = beamEndPos.m_82546_(beamStartPos).m_82541_();
                double desiredWorldPitch = -Math.asin(target.f_82480_);
                // Sums the X angles along the chain the head actually hangs from (root, torso,
                // chest, neck, head) as its current pitch. neck2 and neck3 are left out because
                // the head does not hang from them, and Y and Z turns on these parts are not
                // counted.
                double currentWorldPitch = this.root.rotateAngleX + this.torso.rotateAngleX + this.chest.rotateAngleX + this.neck.rotateAngleX + this.head.rotateAngleX;

                double pitchDifference = desiredWorldPitch - currentWorldPitch;

                // Half the scaled difference goes to the neck pieces and half to the head, which
                // add up along the chain to the full correction. Example: desired -0.6 and current
                // -0.2 give -0.4; at beamProgress 1, the neck and the head each get -0.2, and the
                // head then gets a further -0.4.
                float applyPitch = (float) (pitchDifference * beamProgress);
                this.neck.rotateAngleX += applyPitch * 0.5F;
                this.neck2.rotateAngleX += applyPitch * 0.5F;
                this.neck3.rotateAngleX += applyPitch * 0.5F;
                this.head.rotateAngleX += applyPitch * 0.5F;
                // A fixed extra head pitch of up to -0.4 rad at full beam, applied on top of the
                // aim correction.
                this.head.rotateAngleX -= beamProgress * 0.4F;

                // The body yaw is interpolated between entity.f_20884_ and f_20883_ by
                // partialTick; with 10 and 20 at partialTick 0.5 it is 15. It is then negated and
                // converted to radians for the vectors below.
                float bodyYaw = entity.f_20884_ + (entity.f_20883_ - entity.f_20884_) * partialTick;
                float bodyYawRad = -bodyYaw * 0.017453292F;

                // bodyViewVec is built from Mth.m_14031_ and Mth.m_14089_ of that angle with a
                // middle component of 0.
                Vec3 bodyViewVec = new Vec3(Mth.m_14031_(bodyYawRad), 0.0D, Mth.m_14089_(bodyYawRad));
                // beamHorizontalVec takes target's f_82479_ and f_82481_ with a middle component
                // of 0, goes through m_82541_, and is turned by a quarter turn (1.5707964) with
                // m_82524_.
                Vec3 beamHorizontalVec = new Vec3(target.f_82479_, 0, target.f_82481_)
                        .m_82541_()
                        .m_82524_(1.5707964F);
                // yawOffset is m_82526_ of the two vectors. Scaled by beamProgress, it is split
                // half to the neck pieces and half to the head, the same way as pitch.
                double yawOffset = bodyViewVec.m_82526_(beamHorizontalVec);
                float applyYaw = (float) (yawOffset * beamProgress);
                this.neck.rotateAngleY += applyYaw * 0.5F;
                this.neck2.rotateAngleY += applyYaw * 0.5F;
                this.neck3.rotateAngleY += applyYaw * 0.5F;
                this.head.rotateAngleY += applyYaw * 0.5F;

                // Only when the pitch correction is negative are the neck pivots moved on Y and Z,
                // and the head's on Z, by 5 units per radian of correction. Example: applyPitch
                // -0.4 moves each by 2.
                if (applyPitch < 0) {
                    float upAmount = -applyPitch;
                    this.neck.rotationPointY += 5.0F * upAmount;
                    this.neck.rotationPointZ += 5.0F * upAmount;
                    this.neck2.rotationPointY += 5.0F * upAmount;
                    this.neck2.rotationPointZ += 5.0F * upAmount;
                    this.neck3.rotationPointY += 5.0F * upAmount;
                    this.neck3.rotationPointZ += 5.0F * upAmount;
                    this.head.rotationPointZ += 5.0F * upAmount;
                }
            }

            // Sin and cos of ageInTicks * 3 give a quick wobble of up to 0.05 rad on the head in
            // both X and Y, and 0.02 on the neck pieces, scaled by beamProgress. It also runs when
            // beamEndPos is null.
            this.head.rotateAngleX += Math.sin(ageInTicks * 3.0f) * 0.05F * beamProgress;
            this.head.rotateAngleY += Math.cos(ageInTicks * 3.0f) * 0.05F * beamProgress;
            this.neck.rotateAngleX += Math.sin(ageInTicks * 3.0f + 1.0f) * 0.02F * beamProgress;
            this.neck2.rotateAngleX += Math.sin(ageInTicks * 3.0f + 1.0f) * 0.02F * beamProgress;
            this.neck3.rotateAngleX += Math.sin(ageInTicks * 3.0f + 1.0f) * 0.02F * beamProgress;
        }
        // Only when entity.m_9236_().m_5776_() is true does the model write mouthWorldPos. This
        // must stay after every pose change above because getMouthPosition reads the final angles.
        if (entity.m_9236_().m_5776_()) {
            // The model-space point for offset (0, 0.1, 0) is turned with m_82524_ by π minus
            // f_20883_ in radians, then added to the entity's m_20182_ to give mouthWorldPos.
            var modelOffset = this.getMouthPosition(new Vec3(0, 0.1f, 0)).m_82524_((float) (Math.PI - entity.f_20883_ * 0.017453292F));
            entity.mouthWorldPos = entity.m_20182_().m_82549_(modelOffset);
        }
    }


    /**
     * Adds the entity's tail angles, given in degrees, to both tail chains. The
     * calculateAnimationAngle results with true go to X angles and those with false to Y angles.
     * tailPart1 and tailPart2 drive the first two segments directly, while the third and fourth
     * segments each take a quarter of the Mth.m_14177_ result for the sum of two neighbouring
     * parts.
     */
    private void positionTail(DagonzillaEvolvedEntity entity, float partialTicks) {
        var tailPart1Pitch = (float) Math.toRadians(entity.tailPart1.calculateAnimationAngle(partialTicks, true));
        var tailPart2Pitch = (float) Math.toRadians(entity.tailPart2.calculateAnimationAngle(partialTicks, true));
        // For example, if Mth.m_14177_ returns 60 for tailPart3 at 20 and tailPart4 at 40, the
        // third segment pitches 15°.
        var tailPart3Pitch = (float) Math.toRadians(Mth.m_14177_(entity.tailPart3.calculateAnimationAngle(partialTicks, true) + entity.tailPart4.calculateAnimationAngle(partialTicks, true)) * 0.25f);
        var tailPart4Pitch = (float) Math.toRadians(Mth.m_14177_(entity.tailPart4.calculateAnimationAngle(partialTicks, true) + entity.tailPart5.calculateAnimationAngle(partialTicks, true)) * 0.25f);
        // While swimming, each pitch is bounded by Mth.m_14036_ to maxUp and maxDown (-45° and
        // 45°) and mixed with the unbounded value by swimProgress through Mth.m_14179_. Yaw gets
        // no such bound.
        var swimProgress = entity.m_20998_(partialTicks);
        if (swimProgress > 0) {
            var maxUp = (float) Math.toRadians(-45);
            var maxDown = (float) Math.toRadians(45);
            var clamped1 = Mth.m_14036_(tailPart1Pitch, maxUp, maxDown);
            var clamped2 = Mth.m_14036_(tailPart2Pitch, maxUp, maxDown);
            var clamped3 = Mth.m_14036_(tailPart3Pitch, maxUp, maxDown);
            var clamped4 = Mth.m_14036_(tailPart4Pitch, maxUp, maxDown);
            tailPart1Pitch = Mth.m_14179_(swimProgress, tailPart1Pitch, clamped1);
            tailPart2Pitch = Mth.m_14179_(swimProgress, tailPart2Pitch, clamped2);
            tailPart3Pitch = Mth.m_14179_(swimProgress, tailPart3Pitch, clamped3);
            tailPart4Pitch = Mth.m_14179_(swimProgress, tailPart4Pitch, clamped4);
        }

        var tailPart1Yaw = (float) Math.toRadians(entity.tailPart1.calculateAnimationAngle(partialTicks, false));
        var tailPart2Yaw = (float) Math.toRadians(entity.tailPart2.calculateAnimationAngle(partialTicks, false));
        var tailPart3Yaw = (float) Math.toRadians(Mth.m_14177_(entity.tailPart3.calculateAnimationAngle(partialTicks, false) + entity.tailPart4.calculateAnimationAngle(partialTicks, false)) * 0.25f);
        var tailPart4Yaw = (float) Math.toRadians(Mth.m_14177_(entity.tailPart4.calculateAnimationAngle(partialTicks, false) + entity.tailPart5.calculateAnimationAngle(partialTicks, false)) * 0.25f);

        // Each pair (tail1/tail5, tail2/tail6, tail3/tail7, tail4/tail8) gets the same values, so
        // the mirrored spike chain bends with the main tail.
        this.tail1.rotateAngleY += tailPart1Yaw;
        this.tail1.rotateAngleX += tailPart1Pitch;
        this.tail5.rotateAngleY += tailPart1Yaw;
        this.tail5.rotateAngleX += tailPart1Pitch;

        this.tail2.rotateAngleY += tailPart2Yaw;
        this.tail2.rotateAngleX += tailPart2Pitch;
        this.tail6.rotateAngleY += tailPart2Yaw;
        this.tail6.rotateAngleX += tailPart2Pitch;

        this.tail3.rotateAngleY += tailPart3Yaw;
        this.tail3.rotateAngleX += tailPart3Pitch;
        this.tail7.rotateAngleY += tailPart3Yaw;
        this.tail7.rotateAngleX += tailPart3Pitch;

        this.tail4.rotateAngleY += tailPart4Yaw;
        this.tail4.rotateAngleX += tailPart4Pitch;
        this.tail8.rotateAngleY += tailPart4Yaw;
        this.tail8.rotateAngleX += tailPart4Pitch;
    }

    /**
     * Lifts the body by the higher of the two leg heights times 0.8, and moves each leg by its own
     * height minus that share. drop equals max(left, right) * 0.8. Example: left 0.5, right 0.2
     * gives drop 0.4; root goes up 6.4, the right leg moves -3.2, and the left 1.6, each times
     * modifier.
     */
    private void articulateLegs(DagonzillaEvolvedLegSolver legs, float partialTick, float modifier) {
        // legs[0] feeds leftLeg and legs[1] feeds rightLeg; both are read at partialTick.
        float heightBackLeft = legs.legs[0].getHeight(partialTick);
        float heightBackRight = legs.legs[1].getHeight(partialTick);
        float drop = (1.0F - Math.min(1.0F - heightBackLeft, 1.0F - heightBackRight)) * 0.8F;
        // modifier is 1 - swimProgress from m_6973_, so all three offsets are 0 at full swim.
        this.root.rotationPointY += drop * 16 * modifier;
        this.rightLeg.rotationPointY += (heightBackRight - drop) * 16 * modifier;
        this.leftLeg.rotationPointY += (heightBackLeft - drop) * 16 * modifier;
    }


    /**
     * Adds time-driven shaking for the roar and nuclear pulse animations on top of their
     * keyframes. Citadel's swing and walk get ageInTicks as their time input and an intensity
     * built from the entity's animation tick as their amount, so the shake fades in and out.
     */
    private void setupAnimForAnimation(DagonzillaEvolvedEntity entity, Animation animation, float limbSwing, float limbSwingAmount, float ageInTicks) {
        float partialTick = ageInTicks - entity.f_19797_;

        if (entity.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_ROAR_1 || entity.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_ROAR_2) {
            float animationIntensity = 0F;
            // neckSide scales the sideways sway of the neck pieces and head. ROAR_2 cuts it to
            // 0.2, so the neck swing's 0.7 becomes 0.14.
            float neckSide = 1F;
            int currentTick = entity.getAnimationTick();
            if (entity.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_ROAR_1) {

                // ROAR_1 intensity ramps over ticks 0 to 10, holds at 1 until tick 50, and fades
                // by tick 80. Examples: tick 5 gives 0.5, tick 65 gives 1 - 15 / 30 = 0.5, and
                // tick 80 or later gives 0 because of Math.max.
                if (currentTick <= 10)
                    animationIntensity = currentTick / 10F;
                else if (currentTick <= 50)
                    animationIntensity = 1F;
                else
                    animationIntensity = Math.max(0, 1 - (currentTick - 50F) / 30F);
            } else {
                // ROAR_2 ramps over 15 ticks instead (tick 6 gives 0.4), while its hold and fade
                // match ROAR_1.
                neckSide = 0.2F;
                if (currentTick <= 15)
                    animationIntensity = currentTick / 15F;
                else if (currentTick <= 50)
                    animationIntensity = 1F;
                else
                    animationIntensity = Math.max(0, 1 - (currentTick - 50F) / 30F);
            }
            // The neck pieces get the same swing and walk so neck2 and neck3 stay with neck. Speed
            // 0.2 against ageInTicks gives a cycle of about 31 ticks.
            this.neck.swing(0.2F, 0.7F * neckSide, false, 0F, 0F, ageInTicks, animationIntensity);
            this.neck.walk(0.2F, 0.3F * neckSide, false, 1F, 0F, ageInTicks, animationIntensity);
            this.neck2.swing(0.2F, 0.7F * neckSide, false, 0F, 0F, ageInTicks, animationIntensity);
            this.neck2.walk(0.2F, 0.3F * neckSide, false, 1F, 0F, ageInTicks, animationIntensity);
            this.neck3.swing(0.2F, 0.7F * neckSide, false, 0F, 0F, ageInTicks, animationIntensity);
            this.neck3.walk(0.2F, 0.3F * neckSide, false, 1F, 0F, ageInTicks, animationIntensity);
            // The chest takes a much smaller share of the sway (0.1 swing, 0.05 walk) and is not
            // scaled by neckSide.
            this.chest.swing(0.2F, 0.1F, false, 0F, 0F, ageInTicks, animationIntensity);
            this.chest.walk(0.2F, 0.05F, false, 1F, 0F, ageInTicks, animationIntensity);
            this.head.swing(0.2F, 0.3F * neckSide, false, 1F, 0F, ageInTicks, animationIntensity);
            // A second, faster head swing at speed 1 (about 6.3 ticks per cycle) and amplitude 0.1
            // adds a quick shake to the slow sway.
            this.head.swing(1F, 0.1F, false, -1F, 0F, ageInTicks, animationIntensity);
            this.head.walk(0.2F, 0.3F, false, 2F, -0.2F, ageInTicks, animationIntensity);
            // The jaw moves in X at speed 2, about 3.1 ticks per cycle.
            this.jaw.walk(2F, 0.1F, false, 1, 0, ageInTicks, animationIntensity);
        }
        if (entity.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_NUCLEAR_PULSE) {
            int currentTick = entity.getAnimationTick();
            float animationIntensity = 0F;
            // Shake window, ticks 86 to 126: it ramps over 86 to 96, stays full until 106, and
            // fades to 0 at 126. Example: tick 91 gives 0.5 and tick 116 gives 1 - 10 / 20 = 0.5;
            // any tick outside the window leaves the intensity at 0 and skips the shake.
            if (currentTick >= 86 && currentTick <= 126) {
                if (currentTick <= 96)
                    animationIntensity = (currentTick - 86) / 10F;
                else if (currentTick <= 106)
                    animationIntensity = 1F;
                else
                    animationIntensity = 1 - (currentTick - 106F) / 20F;
            }
            if (animationIntensity > 0F) {
                // Speed 3 against ageInTicks (about 2.1 ticks per cycle) with an amplitude of only
                // 0.008 gives a fast, fine tremor. Each upper-body part gets it in both Y, through
                // swing, and X, through walk.
                var degree = 0.008F;
                this.chest.swing(3f, degree, false, 0F, 0F, ageInTicks, animationIntensity);
                this.neck.swing(3f, degree, false, 0F, 0F, ageInTicks, animationIntensity);
                this.neck2.swing(3f, degree, false, 0F, 0F, ageInTicks, animationIntensity);
                this.neck3.swing(3f, degree, false, 0F, 0F, ageInTicks, animationIntensity);
                this.head.swing(3f, degree, false, 0F, 0F, ageInTicks, animationIntensity);
                this.rightArm.swing(3f, degree, false, 0F, 0F, ageInTicks, animationIntensity);
                this.leftArm.swing(3f, degree, false, 0F, 0F, ageInTicks, animationIntensity);
                this.chest.walk(3f, degree, false, 1F, 0F, ageInTicks, animationIntensity);
                this.neck.walk(3f, degree, false, 1F, 0F, ageInTicks, animationIntensity);
                this.neck2.walk(3f, degree, false, 1F, 0F, ageInTicks, animationIntensity);
                this.neck3.walk(3f, degree, false, 1F, 0F, ageInTicks, animationIntensity);
                this.head.walk(3f, degree, false, 1F, 0F, ageInTicks, animationIntensity);
                this.rightArm.walk(3f, degree, false, 1F, 0F, ageInTicks, animationIntensity);
                this.leftArm.walk(3f, degree, false, 1F, 0F, ageInTicks, animationIntensity);
            }
        }
    }

    /**
     * Maps offsetIn through the live transforms of root, torso, chest, neck and head, in
     * parent-to-child order, flips the sign of the first two components, and passes the result to
     * m_82520_ with (0, 1.25, 0). It reads the current angles, so it must be called after the
     * frame's pose is set, as m_6973_ does.
     */
    public Vec3 getMouthPosition(Vec3 offsetIn) {
        // A fresh PoseStack keeps the result independent of any render state. The parts are
        // applied in tree order because each pivot and angle is relative to its parent.
        var translationStack = new PoseStack();
        translationStack.m_85836_();

        this.root.translateAndRotate(translationStack);
        this.torso.translateAndRotate(translationStack);
        this.chest.translateAndRotate(translationStack);
        this.neck.translateAndRotate(translationStack);
        this.head.translateAndRotate(translationStack);
        // The point's last component is 1, so the translation part of the matrix applies as well
        // as the rotation.
        var mouthPoint = new Vector4f((float) offsetIn.f_82479_, (float) offsetIn.f_82480_, (float) offsetIn.f_82481_, 1.0F);
        mouthPoint.mul(translationStack.m_85850_().m_252922_());

        Vec3 mouthPos = new Vec3(-mouthPoint.x(), -mouthPoint.y(), mouthPoint.z());
        translationStack.m_85849_();
        return mouthPos.m_82520_(0d, 1.25d, 0d);
    }

    /**
     * Draws the torso, tail, chest, neck and head one segment at a time, each with r, g, b and
     * alpha multiplied by its own factor, and leaves out the legs and arms. Values of glowProgress
     * below 10 fill the body from the tail tip toward the head; values of 10 and above run a
     * repeating wave in the same direction, using glowProgress - 10. It uses the pose set for this
     * frame by m_6973_.
     */
    public void renderProgressiveGlow(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float glowProgress, float r, float g, float b, float alpha) {
        // Example: glowProgress 12.5 selects the wave with actualProgress 2.5, while glowProgress
        // 0.5 selects the fill with actualProgress 0.5.
        boolean isWave = glowProgress >= 10.0f;
        float actualProgress = isWave ? glowProgress - 10.0f : glowProgress;

        float tail4Mod, tail3Mod, tail2Mod, tail1Mod;
        float torsoMod;
        float chestMod;
        float neckMod, headMod;

        if (isWave) {
            // --- SINE WAVE LOGIC ---
            // One full wave period spans 10 units of progress
            // The offsets (0.0, 0.4, etc.) shift the wave just slightly behind the previous part
            float angle = actualProgress * 0.62831855F;

            // With actualProgress 2.5 the angle is about 1.571. tail4 gets sin(1.571) = 1 and
            // tail1 gets sin(0.371) ≈ 0.36, while the torso's sin(-0.029) and the head's
            // sin(-1.229) become 0 through Math.max. Negative halves are cut, so each part is dark
            // for half of each cycle.
            tail4Mod = (float) Math.max(0, Math.sin(angle - 0.0f));
            tail3Mod = (float) Math.max(0, Math.sin(angle - 0.4f));
            tail2Mod = (float) Math.max(0, Math.sin(angle - 0.8f));
            tail1Mod = (float) Math.max(0, Math.sin(angle - 1.2f));

            torsoMod = (float) Math.max(0, Math.sin(angle - 1.6f));
            chestMod = (float) Math.max(0, Math.sin(angle - 2.0f));

            neckMod = (float) Math.max(0, Math.sin(angle - 2.4f));
            headMod = (float) Math.max(0, Math.sin(angle - 2.8f));

        } else {
            // --- LINEAR FILL LOGIC ---
            // Multiplier 4.0 keeps the "gradient" span decent length
            tail4Mod = Mth.m_14036_((actualProgress - 0.0f) * 4.0f, 0.0f, 1.0f);
            // Each part ramps from 0 to 1 over 0.25 units of progress, starting at its own
            // threshold, from 0 at the tail tip to 0.8 at the head, so the head is fully lit only
            // at 1.05. Example: actualProgress 0.5 gives tail4 1, torso (0.5 - 0.35) * 4 = 0.6,
            // and chest 0.
            tail3Mod = Mth.m_14036_((actualProgress - 0.05f) * 4.0f, 0.0f, 1.0f);
            tail2Mod = Mth.m_14036_((actualProgress - 0.15f) * 4.0f, 0.0f, 1.0f);
            tail1Mod = Mth.m_14036_((actualProgress - 0.25f) * 4.0f, 0.0f, 1.0f);
            torsoMod = Mth.m_14036_((actualProgress - 0.35f) * 4.0f, 0.0f, 1.0f);
            chestMod = Mth.m_14036_((actualProgress - 0.50f) * 4.0f, 0.0f, 1.0f);
            neckMod = Mth.m_14036_((actualProgress - 0.65f) * 4.0f, 0.0f, 1.0f);
            headMod = Mth.m_14036_((actualProgress - 0.80f) * 4.0f, 0.0f, 1.0f);
        }

        // Save showModel states for limbs we aren't glowing here
        boolean rLeg = rightLeg.showModel, lLeg = leftLeg.showModel;
        // The four limb flags are saved here and put back at the end, so the visibility the caller
        // had set survives this call.
        boolean rArm = rightArm.showModel, lArm = leftArm.showModel;

        // Hide unglowed limbs
        rightLeg.showModel = false;
        // The legs hang from torso and the arms from chest, so without this the torso and chest
        // renders below would draw them too.
        leftLeg.showModel = false;
        rightArm.showModel = false;
        leftArm.showModel = false;

        // This outer level holds the root transform shared by all segments; the matching m_85849_
        // call at the end must stay paired with it.
        poseStack.m_85836_();

        // Only root is applied here: torso.render applies torso's own transform, and every other
        // segment applies torso and its other ancestors itself.
        this.root.translateAndRotate(poseStack);

        // Torso
        if (torsoMod > 0.01f) {
            // Hiding chest and both tail roots limits this render to the torso's own boxes and
            // spikes; the three flags are set back to true afterwards.
            chest.showModel = false; tail1.showModel = false; tail5.showModel = false;
            torso.render(poseStack, buffer, packedLight, packedOverlay, r * torsoMod, g * torsoMod, b * torsoMod, alpha * torsoMod);
            chest.showModel = true; tail1.showModel = true; tail5.showModel = true;
        }

        // Tail 1
        if (tail1Mod > 0.01f) {
            // Each tail segment gets its own push, its ancestors' transforms, a render with its
            // next segment hidden, and a pop, so no segment leaks its transform into another. Both
            // chains use the same factor.
            poseStack.m_85836_(); torso.translateAndRotate(poseStack);
            tail2.showModel = false; tail1.render(poseStack, buffer, packedLight, packedOverlay, r * tail1Mod, g * tail1Mod, b * tail1Mod, alpha * tail1Mod); tail2.showModel = true;
            poseStack.m_85849_();
            poseStack.m_85836_(); torso.translateAndRotate(poseStack);
            tail6.showModel = false; tail5.render(poseStack, buffer, packedLight, packedOverlay, r * tail1Mod, g * tail1Mod, b * tail1Mod, alpha * tail1Mod); tail6.showModel = true;
            poseStack.m_85849_();
        }

        // Tail 2
        if (tail2Mod > 0.01f) {
            // tail2's pivot is relative to tail1, so torso and tail1 must be applied before it is
            // drawn; tail6 follows tail5 the same way.
            poseStack.m_85836_(); torso.translateAndRotate(poseStack); tail1.translateAndRotate(poseStack);
            tail3.showModel = false; tail2.render(poseStack, buffer, packedLight, packedOverlay, r * tail2Mod, g * tail2Mod, b * tail2Mod, alpha * tail2Mod); tail3.showModel = true;
            poseStack.m_85849_();
            poseStack.m_85836_(); torso.translateAndRotate(poseStack); tail5.translateAndRotate(poseStack);
            tail7.showModel = false; tail6.render(poseStack, buffer, packedLight, packedOverlay, r * tail2Mod, g * tail2Mod, b * tail2Mod, alpha * tail2Mod); tail7.showModel = true;
            poseStack.m_85849_();
        }

        // Tail 3
        if (tail3Mod > 0.01f) {
            // Same pattern one level deeper, with the tip segments hidden so tail3 and tail7 draw
            // only their own boxes and spikes.
            poseStack.m_85836_(); torso.translateAndRotate(poseStack); tail1.translateAndRotate(poseStack); tail2.translateAndRotate(poseStack);
            tail4.showModel = false; tail3.render(poseStack, buffer, packedLight, packedOverlay, r * tail3Mod, g * tail3Mod, b * tail3Mod, alpha * tail3Mod); tail4.showModel = true;
            poseStack.m_85849_();
            poseStack.m_85836_(); torso.translateAndRotate(poseStack); tail5.translateAndRotate(poseStack); tail6.translateAndRotate(poseStack);
            tail8.showModel = false; tail7.render(poseStack, buffer, packedLight, packedOverlay, r * tail3Mod, g * tail3Mod, b * tail3Mod, alpha * tail3Mod); tail8.showModel = true;
            poseStack.m_85849_();
        }

        // Tail 4 (Tip)
        if (tail4Mod > 0.01f) {
            // The tip segments render with their spike planes, as no segment lies beyond them.
            poseStack.m_85836_(); torso.translateAndRotate(poseStack); tail1.translateAndRotate(poseStack); tail2.translateAndRotate(poseStack); tail3.translateAndRotate(poseStack);
            tail4.render(poseStack, buffer, packedLight, packedOverlay, r * tail4Mod, g * tail4Mod, b * tail4Mod, alpha * tail4Mod);
            poseStack.m_85849_();
            poseStack.m_85836_(); torso.translateAndRotate(poseStack); tail5.translateAndRotate(poseStack); tail6.translateAndRotate(poseStack); tail7.translateAndRotate(poseStack);
            tail8.render(poseStack, buffer, packedLight, packedOverlay, r * tail4Mod, g * tail4Mod, b * tail4Mod, alpha * tail4Mod);
            poseStack.m_85849_();
        }

        // Chest Hierarchy
        if (chestMod > 0.01f) {
            // Only the neck branches need hiding here because the arms are already hidden; the
            // chest block and chestSpikes draw with chestMod.
            poseStack.m_85836_(); torso.translateAndRotate(poseStack);
            neck.showModel = false; neck2.showModel = false; neck3.showModel = false;
            chest.render(poseStack, buffer, packedLight, packedOverlay, r * chestMod, g * chestMod, b * chestMod, alpha * chestMod);
            neck.showModel = true; neck2.showModel = true; neck3.showModel = true;
            poseStack.m_85849_();
        }

        // Neck Hierarchy
        if (neckMod > 0.01f) {
            // neck is drawn with head hidden. neck2 and neck3 render whole since the head does not
            // hang from them, so neck3's mirrored spikes share neckMod.
            poseStack.m_85836_(); torso.translateAndRotate(poseStack); chest.translateAndRotate(poseStack);
            head.showModel = false; neck.render(poseStack, buffer, packedLight, packedOverlay, r * neckMod, g * neckMod, b * neckMod, alpha * neckMod); head.showModel = true;
            poseStack.m_85849_();
            poseStack.m_85836_(); torso.translateAndRotate(poseStack); chest.translateAndRotate(poseStack);
            neck2.render(poseStack, buffer, packedLight, packedOverlay, r * neckMod, g * neckMod, b * neckMod, alpha * neckMod);
            poseStack.m_85849_();
            poseStack.m_85836_(); torso.translateAndRotate(poseStack); chest.translateAndRotate(poseStack);
            neck3.render(poseStack, buffer, packedLight, packedOverlay, r * neckMod, g * neckMod, b * neckMod, alpha * neckMod);
            poseStack.m_85849_();
        }

        // The head renders with its eyelids, ears and jaw, and only neck among the three neck
        // branches is applied as its parent, matching the real tree.
        if (headMod > 0.01f) {
            poseStack.m_85836_(); torso.translateAndRotate(poseStack); chest.translateAndRotate(poseStack); neck.translateAndRotate(poseStack);
            head.render(poseStack, buffer, packedLight, packedOverlay, r * headMod, g * headMod, b * headMod, alpha * headMod);
            poseStack.m_85849_();
        }

        // Closes the outer level opened before root was applied, returning the caller's pose stack
        // to its starting depth.
        poseStack.m_85849_();
        rightLeg.showModel = rLeg; leftLeg.showModel = lLeg; rightArm.showModel = rArm; leftArm.showModel = lArm;
    }

    /**
     * Only root is listed because rendering root recurses through the addChild links; listing
     * children here too would draw them twice.
     */
    @Override
    public Iterable<BasicModelPart> parts() {
        return ImmutableList.of(root);
    }

    /**
     * Lists every box the constructor creates, including empty helpers, so updateDefaultPose and
     * resetToDefaultPose cover all of them. A box left out would keep the += offsets from earlier
     * frames.
     */
    @Override
    public Iterable<AdvancedModelBox> getAllParts() {
        return ImmutableList.of(this.root, this.torso, this.torso_r1, this.torsoSpikes, this.rightLeg, this.leftLeg, this.chest, this.chestSpikes, this.neck, this.neckSlope, this.rightArm, this.leftArm, this.rightThumb, this.leftThumb, this.head, this.eyelids, this.jaw, this.rightEar, this.leftEar, this.neckSpikes, this.neckSpikes_r1,
                this.tail1, this.tail1Spikes, this.tail2, this.tail2Spikes, this.tail3, this.tail3Spikes, this.tail4, this.tail4Spikes, this.tail4Spikes2, this.tail4Spikes3, this.torsoSpike1, this.torsoSpike2, this.torsoSpike3, this.tail1Spike1, this.tail1Spike2, this.cube_r6, this.cube_r6_r1, this.chestSpike1, this.chestSpike2, this.chestSpike3, this.neck2, this.neck3, this.neckSpikes2, this.neckSpikes_r2, this.tail5, this.tail1Spikes2, this.tail1Spike3, this.tail6, this.tail7, this.tail8, this.tail4Spikes4);
    }
}
