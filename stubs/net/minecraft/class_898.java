// Stand-in for the game's entity render dispatcher (Minecraft); the game brings the real one.
package net.minecraft;

import java.util.List;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_898 {
    /** Submits the entity at x, y, z from the pose stack's current pose, seen by the camera. */
    public void method_72976(class_10017 renderState, class_12075 camera, double x, double y, double z, class_4587 poseStack, List<class_11684.Submission> queue) {
        Matrix4f pose = new Matrix4f(poseStack.matrix).translate((float) x, (float) y, (float) z);
        queue.add(new class_11684.Submission(renderState, pose, null, null, new Quaternionf(camera.field_63081)));
    }
}
