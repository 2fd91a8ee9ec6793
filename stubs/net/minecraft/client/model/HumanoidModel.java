// Stand-in for net.minecraft.client.model.HumanoidModel.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    /** left arm pose (mod sets BOW_AND_ARROW) */
    public HumanoidModel.ArmPose f_102815_;

    /** right arm pose (mod sets BOW_AND_ARROW) */
    public HumanoidModel.ArmPose f_102816_;

    public enum ArmPose {
        ;
    }
}
