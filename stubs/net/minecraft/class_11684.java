// Stand-in for the game's feature render dispatcher (Minecraft); the game brings the real one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_11684 {
    /** One submitted item or entity: its pose, and its light and overlay or its camera orientation. */
    public record Submission(Object renderState, Matrix4f pose, Integer light, Integer overlay, Quaternionf cameraOrientation) {
    }

    private final List<Submission> queue = new ArrayList<>();
    /** What method_73002 has drawn, in order. */
    public final List<Submission> drawn = new ArrayList<>();

    /** The submit queue. */
    public List<Submission> method_73003() {
        return queue;
    }

    /** Draws what was submitted and empties the queue. */
    public void method_73002() {
        drawn.addAll(queue);
        queue.clear();
    }
}
