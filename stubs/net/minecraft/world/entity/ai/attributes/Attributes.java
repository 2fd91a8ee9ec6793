// Stand-in for net.minecraft.world.entity.ai.attributes.Attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /** armor points */
    public static Attribute f_22284_;

    /** melee damage */
    public static Attribute f_22281_;

    /** follow/target range */
    public static Attribute f_22277_;

    /** knockback resistance 0..1 */
    public static Attribute f_22278_;

    /** max health */
    public static Attribute f_22276_;

    /** movement speed */
    public static Attribute f_22279_;
}
