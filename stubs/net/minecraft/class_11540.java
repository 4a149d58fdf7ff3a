// Stand-in for the game's item render state (Minecraft); the game brings the real one.
package net.minecraft;

import java.util.List;

import org.joml.Matrix4f;

public class class_11540 {
    private final boolean threeDimensionalLighting;

    public class_11540(boolean threeDimensionalLighting) {
        this.threeDimensionalLighting = threeDimensionalLighting;
    }

    /** Whether the item is lit as a 3D item. */
    public boolean method_65608() {
        return threeDimensionalLighting;
    }

    /** Submits the item at the pose stack's current pose. */
    public void method_65604(class_4587 poseStack, List<class_11684.Submission> queue, int light, int overlay, int outline) {
        queue.add(new class_11684.Submission(this, new Matrix4f(poseStack.matrix), light, overlay, null));
    }
}
