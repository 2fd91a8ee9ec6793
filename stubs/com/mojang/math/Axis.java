// Stand-in for Mojang's Axis: rotations about a unit axis, in degrees, as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@FunctionalInterface
public interface Axis {
    Axis f_252529_ = degrees -> new Quaternionf().rotationAxis((float) Math.toRadians(degrees), new Vector3f(1, 0, 0));
    Axis f_252436_ = degrees -> new Quaternionf().rotationAxis((float) Math.toRadians(degrees), new Vector3f(0, 1, 0));
    Axis f_252403_ = degrees -> new Quaternionf().rotationAxis((float) Math.toRadians(degrees), new Vector3f(0, 0, 1));

    Quaternionf m_252977_(float degrees);
}
