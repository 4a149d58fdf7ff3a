package dev.obnenia.modelopener.client.ui.preview;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Adds nothing to its base. A separate final type lets a renderer claim this slot by its class, as
 * item previews are claimed through method_70903.
 */
@Environment(EnvType.CLIENT)
final class EntityPreviewSlot8RenderState extends BaseEntityPreviewRenderState {
    EntityPreviewSlot8RenderState(Matrix3x2f pose, class_10017 renderState, Vector3f translation, Quaternionf rotation, Quaternionf overrideCameraAngle, int x0, int y0, int x1, int y1, float scale, class_8030 scissorArea) {
        super(pose, renderState, translation, rotation, overrideCameraAngle, x0, y0, x1, y1, scale, scissorArea);
    }
}
