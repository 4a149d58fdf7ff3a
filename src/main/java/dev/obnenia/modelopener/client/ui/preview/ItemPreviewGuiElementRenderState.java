/*
 * Bundles the data for drawing one item preview as a record implementing class_11256: a pose, a
 * class_11540 render state, corner coordinates, a scale and an optional scissorArea. The
 * eight-argument constructor works out bounds itself from the pose, the corners and scissorArea.
 * The canonical constructor instead takes bounds exactly as it is passed. The remaining methods
 * hand the components back unchanged.
 */
package dev.obnenia.modelopener.client.ui.preview;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11256;
import net.minecraft.class_11540;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;

@Environment(EnvType.CLIENT)
public record ItemPreviewGuiElementRenderState(Matrix3x2f pose, class_11540 renderState, int x1, int y1, int x2, int y2, float scale, class_8030 scissorArea, class_8030 bounds) implements class_11256 {
    /**
     * bounds is always derived from the pose and corners.
     */
    public ItemPreviewGuiElementRenderState(Matrix3x2f pose, class_11540 renderState, int x1, int y1, int x2, int y2, float scale, class_8030 scissorArea) {
        this(pose, renderState, x1, y1, x2, y2, scale, scissorArea, createBounds(pose, x1, y1, x2, y2, scissorArea));
    }

    /**
     * Builds the rectangle from the corners and applies method_71523(pose) to it. A null
     * scissorArea returns that rectangle as is; otherwise the result of scissorArea.method_49701
     * on it is returned, so bounds depends on scissorArea as well as on the corners.
     */
    private static class_8030 createBounds(Matrix3x2f pose, int x1, int y1, int x2, int y2, class_8030 scissorArea) {
        // Width and height are x2 - x1 and y2 - y1, so (10, 20) to (74, 84) gives 64 by 64, before
        // the pose is applied.
        class_8030 intRectangle = new class_8030(x1, y1, x2 - x1, y2 - y1).method_71523(pose);
        return scissorArea != null ? scissorArea.method_49701(intRectangle) : intRectangle;
    }

    /**
     * Each accessor below returns its record component unchanged.
     */
    public Matrix3x2f method_72127() {
        return pose;
    }

    public int comp_4122() {
        return x1;
    }

    public int comp_4123() {
        return y1;
    }

    public int comp_4124() {
        return x2;
    }

    public int comp_4125() {
        return y2;
    }

    public float comp_4133() {
        return scale;
    }

    public class_8030 comp_4128() {
        return scissorArea;
    }

    public class_8030 comp_4274() {
        return bounds;
    }
}
