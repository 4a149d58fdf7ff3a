/*
 * Holds the inputs for one entity preview draw: pose, a class_10017 render state, a translation, a
 * rotation, a camera angle override, the x1/y1 to x2/y2 rectangle, scale and scissor area. Each
 * accessor returns its value unchanged. Bounds is the one derived value, computed in the
 * constructor. It is the rectangle mapped through pose, combined with the scissor area through
 * method_49701 when that area is non-null. Apart from the three 3D transform fields, it follows
 * the same layout as BaseEntityItemPreviewRenderState.
 */
package dev.obnenia.modelopener.client.ui.preview;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
abstract class BaseEntityPreviewRenderState implements EntityPreviewGuiElementRenderState {
    private final Matrix3x2f pose;
    private final class_10017 renderState;
    /**
     * The translation, rotation and overrideCameraAngle objects are stored by reference, so a
     * caller that keeps mutating the same Vector3f or Quaternionf changes what this state returns.
     */
    private final Vector3f translation;
    private final Quaternionf rotation;
    private final Quaternionf overrideCameraAngle;
    private final int x1;
    private final int y1;
    private final int x2;
    private final int y2;
    private final float scale;
    private final class_8030 scissorArea;
    private final class_8030 bounds;

    BaseEntityPreviewRenderState(
            Matrix3x2f pose,
            class_10017 renderState,
            Vector3f translation,
            Quaternionf rotation,
            Quaternionf overrideCameraAngle,
            int x1,
            int y1,
            int x2,
            int y2,
            float scale,
            class_8030 scissorArea
    ) {
        this.pose = pose;
        this.renderState = renderState;
        this.translation = translation;
        this.rotation = rotation;
        this.overrideCameraAngle = overrideCameraAngle;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.scale = scale;
        this.scissorArea = scissorArea;
        // Bounds is fixed at construction, while pose stays a shared reference, so later edits to
        // the matrix are not reflected in bounds.
        this.bounds = createBounds(pose, x1, y1, x2, y2, scissorArea);
    }

    @Override
    public Matrix3x2f method_72127() {
        return pose;
    }

    @Override
    public class_10017 renderState() {
        return renderState;
    }

    @Override
    public Vector3f translation() {
        return translation;
    }

    @Override
    public Quaternionf rotation() {
        return rotation;
    }

    @Override
    public Quaternionf overrideCameraAngle() {
        return overrideCameraAngle;
    }

    @Override
    public int comp_4122() {
        return x1;
    }

    @Override
    public int comp_4123() {
        return y1;
    }

    @Override
    public int comp_4124() {
        return x2;
    }

    @Override
    public int comp_4125() {
        return y2;
    }

    @Override
    public float comp_4133() {
        return scale;
    }

    @Override
    public class_8030 comp_4128() {
        return scissorArea;
    }

    @Override
    public class_8030 comp_4274() {
        return bounds;
    }

    private static class_8030 createBounds(
            Matrix3x2f pose,
            int x1,
            int y1,
            int x2,
            int y2,
            class_8030 scissorArea
    ) {
        // For example, x1=0, y1=0, x2=64, y2=48 gives a 64 by 48 rectangle at the origin before
        // method_71523 applies pose; if x2 is below x1, the width passed is negative.
        class_8030 bounds =
                new class_8030(x1, y1, x2 - x1, y2 - y1)
                        .method_71523(pose);

        // With a null scissor area, the pose-mapped rectangle is used directly as the bounds.
        return scissorArea != null
                ? scissorArea.method_49701(bounds)
                : bounds;
    }
}
