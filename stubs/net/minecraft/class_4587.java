// Stand-in for the game's pose stack (Minecraft); the game brings the real one.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    /** The current pose. */
    public final Matrix4f matrix = new Matrix4f();

    public void method_22905(float x, float y, float z) {
        matrix.scale(x, y, z);
    }

    public void method_46416(float x, float y, float z) {
        matrix.translate(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        matrix.rotate(rotation);
    }
}
