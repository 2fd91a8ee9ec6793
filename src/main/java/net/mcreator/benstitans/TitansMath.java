package net.mcreator.benstitans;

import net.minecraft.util.Mth;

/**
 * Small math helpers shared by the titan models.
 */
public final class TitansMath {
    private TitansMath() {
    }

    /**
     * The walk wave as a plain number, for moving a pivot rather than turning a box:
     * cos(limbSwing * speed + offset) * degree * limbSwingAmount, negated when invert is set.
     * Example: limbSwing 0, offset 0, degree 20, amount 0.5 gives 10 (or -10 inverted). The
     * result is in the same units as degree, so a degree of 20 moves a pivot by up to 20 pixels.
     */
    public static float walkValue(float limbSwing, float limbSwingAmount, float speed, float offset, float degree, boolean invert) {
        float value = Mth.m_14089_(limbSwing * speed + offset) * degree * limbSwingAmount;
        return invert ? -value : value;
    }
}
