// Stand-in for Forge's ViewportEvent: camera events of a frame; ComputeCameraAngles lets listeners turn the camera.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Only the angles here; Forge's event also gives camera, renderer and partial tick.
 */
public class ViewportEvent extends Event {
    public static class ComputeCameraAngles extends ViewportEvent {
        private float yaw;
        private float pitch;
        private float roll;

        public ComputeCameraAngles(float yaw, float pitch, float roll) {
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }

        public float getYaw() {
            return yaw;
        }

        public void setYaw(float yaw) {
            this.yaw = yaw;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public float getRoll() {
            return roll;
        }

        public void setRoll(float roll) {
            this.roll = roll;
        }
    }
}
