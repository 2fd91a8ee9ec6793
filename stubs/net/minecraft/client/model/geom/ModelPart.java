// Stand-in for Minecraft's ModelPart: a posed part with cubes and named children; renders each cube as 6 quads.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class ModelPart {
    /** pivot in model units (1/16 block) */
    public float x, y, z;
    /** rotation in radians, applied Z, then Y, then X */
    public float xRot, yRot, zRot;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = List.copyOf(cubes);
        this.children = Map.copyOf(children);
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void loadPose(PartPose pose) {
        x = pose.x;
        y = pose.y;
        z = pose.z;
        xRot = pose.xRot;
        yRot = pose.yRot;
        zRot = pose.zRot;
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.m_252880_(x / 16f, y / 16f, z / 16f);
        applyRotation(poseStack, xRot, yRot, zRot);
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        if (!visible) return;
        poseStack.m_85836_();
        translateAndRotate(poseStack);
        for (Cube cube : cubes) cube.emit(poseStack.m_85850_(), consumer, packedLight, packedOverlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
        poseStack.m_85849_();
    }

    /** Rotates about Z, then Y, then X (the order model parts use); zero angles leave the pose alone. */
    public static void applyRotation(PoseStack poseStack, float xRot, float yRot, float zRot) {
        if (xRot != 0 || yRot != 0 || zRot != 0) poseStack.m_252781_(new Quaternionf().rotationZYX(zRot, yRot, xRot));
    }

    /** A box in model units with its texture mapped from a texture offset, as 6 quads. */
    public static class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;
        private final float[][] positions = new float[24][];
        private final float[][] uvs = new float[24][];
        private final float[][] normals = new float[6][];

        /**
         * A single inflate grows every axis alike, where Minecraft's cube takes a growth per axis;
         * and here minX to maxZ include the inflate, while Minecraft's keep the box's bounds
         * without its growth.
         */
        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float inflate, boolean mirror, float textureWidth, float textureHeight) {
            minX = x - inflate;
            minY = y - inflate;
            minZ = z - inflate;
            maxX = x + width + inflate;
            maxY = y + height + inflate;
            maxZ = z + depth + inflate;
            float u = texU, v = texV, w = width, h = height, d = depth;
            // Faces unwrapped around the texture offset: the two caps in the top row, the four sides below.
            face(0, new float[][]{{minX, minY, minZ}, {maxX, minY, minZ}, {maxX, minY, maxZ}, {minX, minY, maxZ}}, u + d, v, u + d + w, v + d, 0, -1, 0);
            face(1, new float[][]{{minX, maxY, maxZ}, {maxX, maxY, maxZ}, {maxX, maxY, minZ}, {minX, maxY, minZ}}, u + d + w, v, u + d + 2 * w, v + d, 0, 1, 0);
            face(2, new float[][]{{minX, minY, maxZ}, {minX, minY, minZ}, {minX, maxY, minZ}, {minX, maxY, maxZ}}, u, v + d, u + d, v + d + h, -1, 0, 0);
            face(3, new float[][]{{minX, minY, minZ}, {maxX, minY, minZ}, {maxX, maxY, minZ}, {minX, maxY, minZ}}, u + d, v + d, u + d + w, v + d + h, 0, 0, -1);
            face(4, new float[][]{{maxX, minY, minZ}, {maxX, minY, maxZ}, {maxX, maxY, maxZ}, {maxX, maxY, minZ}}, u + d + w, v + d, u + 2 * d + w, v + d + h, 1, 0, 0);
            face(5, new float[][]{{maxX, minY, maxZ}, {minX, minY, maxZ}, {minX, maxY, maxZ}, {maxX, maxY, maxZ}}, u + 2 * d + w, v + d, u + 2 * d + 2 * w, v + d + h, 0, 0, 1);
            // Only the UVs are flipped here, whereas Minecraft's mirrored cube also swaps its X
            // bounds, reverses each face's vertex order and negates the X normal.
            if (mirror) {
                // A mirrored box reads each face's texture right to left.
                for (int f = 0; f < 6; f++) {
                    float left = uvs[f * 4][0], right = uvs[f * 4 + 1][0];
                    uvs[f * 4][0] = uvs[f * 4 + 3][0] = right;
                    uvs[f * 4 + 1][0] = uvs[f * 4 + 2][0] = left;
                }
            }
            for (float[] uv : uvs) {
                uv[0] /= textureWidth;
                uv[1] /= textureHeight;
            }
        }

        private void face(int index, float[][] corners, float u0, float v0, float u1, float v1, float nx, float ny, float nz) {
            float[][] faceUvs = {{u0, v0}, {u1, v0}, {u1, v1}, {u0, v1}};
            for (int i = 0; i < 4; i++) {
                positions[index * 4 + i] = corners[i];
                uvs[index * 4 + i] = faceUvs[i];
            }
            normals[index] = new float[]{nx, ny, nz};
        }

        /** Emits the 24 vertices (positions in blocks) through the pose. */
        public void emit(PoseStack.Pose pose, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
            Matrix4f matrix = pose.m_252922_();
            Matrix3f normal = pose.m_252943_();
            for (int i = 0; i < 24; i++) {
                float[] p = positions[i];
                float[] n = normals[i / 4];
                consumer.m_252986_(matrix, p[0] / 16f, p[1] / 16f, p[2] / 16f).m_85950_(r, g, b, a).m_7421_(uvs[i][0], uvs[i][1])
                        .m_86008_(packedOverlay).m_85969_(packedLight).m_252939_(normal, n[0], n[1], n[2]).m_5752_();
            }
        }
    }
}
