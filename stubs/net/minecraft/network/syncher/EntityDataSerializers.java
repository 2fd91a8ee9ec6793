// Stand-in for net.minecraft.network.syncher.EntityDataSerializers.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    /** boolean serializer */
    public static EntityDataSerializer<Boolean> f_135035_;

    /** float serializer */
    public static EntityDataSerializer<Float> f_135029_;

    /** int serializer */
    public static EntityDataSerializer<Integer> f_135028_;

    /** string serializer */
    public static EntityDataSerializer<String> f_135030_;
}
