/*
 * Holds the inputs for one entity item preview draw: pose, item render state, the x1/y1 to x2/y2
 * rectangle, scale and scissor area, each returned unchanged by its accessor. Bounds is the only
 * derived value. The constructor builds it by mapping the rectangle through pose and, when a
 * scissor area is given, combining the result with that area through method_49701. The slot
 * subclasses only forward their constructor arguments here.
 */
package dev.obnenia.modelopener.client.ui.preview;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11540;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;

@Environment(EnvType.CLIENT)
abstract class BaseEntityItemPreviewRenderState implements EntityItemPreviewGuiElementRenderState {
    private final Matrix3x2f pose;
    private final class_11540 renderState;
    private final int x1;
    private final int y1;
    private final int x2;
    private final int y2;
    private final float scale;
    private final class_8030 scissorArea;
    private final class_8030 bounds;

    BaseEntityItemPreviewRenderState(
            Matrix3x2f pose,
            class_11540 renderState,
            int x1,
            int y1,
            int x2,
            int y2,
            float scale,
            class_8030 scissorArea
    ) {
        this.pose = pose;
        this.renderState = renderState;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.scale = scale;
        this.scissorArea = scissorArea;
        // Bounds is computed once here, and pose is kept by reference, so changing that matrix
        // later does not update bounds.
        this.bounds = createBounds(pose, x1, y1, x2, y2, scissorArea);
    }

    @Override
    public Matrix3x2f method_72127() {
        return pose;
    }

    @Override
    public class_11540 renderState() {
        return renderState;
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
        // Width and height are the corner differences. For example, x1=10, y1=20, x2=42, y2=52
        // gives a 32 by 32 rectangle at (10, 20), which method_71523 then maps through pose.
        class_8030 bounds =
                new class_8030(x1, y1, x2 - x1, y2 - y1)
                        .method_71523(pose);

        // A null scissor area returns the mapped rectangle as is; otherwise the scissor area's
        // method_49701 is applied to it.
        return scissorArea != null
                ? scissorArea.method_49701(bounds)
                : bounds;
    }
}
