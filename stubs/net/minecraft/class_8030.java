// Stand-in for the game's screen rectangle (Minecraft); the game brings the real one.
package net.minecraft;

import org.joml.Matrix3x2f;
import org.joml.Vector2f;

public record class_8030(int x, int y, int width, int height) {
    /** The smallest rectangle that holds the four corners moved by the pose. */
    public class_8030 method_71523(Matrix3x2f pose) {
        float minX = Float.POSITIVE_INFINITY;
        float minY = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY;
        float maxY = Float.NEGATIVE_INFINITY;
        for (int corner = 0; corner < 4; corner++) {
            Vector2f point = pose.transformPosition(x + (corner & 1) * width, y + (corner >> 1) * height, new Vector2f());
            minX = Math.min(minX, point.x);
            minY = Math.min(minY, point.y);
            maxX = Math.max(maxX, point.x);
            maxY = Math.max(maxY, point.y);
        }
        int left = (int) Math.floor(minX);
        int top = (int) Math.floor(minY);
        return new class_8030(left, top, (int) Math.ceil(maxX) - left, (int) Math.ceil(maxY) - top);
    }

    /** The part both rectangles cover, or null when they do not meet. */
    public class_8030 method_49701(class_8030 other) {
        int left = Math.max(x, other.x);
        int top = Math.max(y, other.y);
        int right = Math.min(x + width, other.x + other.width);
        int bottom = Math.min(y + height, other.y + other.height);
        return left < right && top < bottom ? new class_8030(left, top, right - left, bottom - top) : null;
    }
}
