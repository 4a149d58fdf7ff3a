/*
 * Gives slot 0 its own final subclass of BaseEntityPreviewRenderState, adding no members, so the
 * renderer built for this class handles only slot 0 elements.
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
final class EntityPreviewSlot0RenderState extends BaseEntityPreviewRenderState {
	/**
	 * create calls this when floorMod(slot, 16) is 0, e.g. slot 0 or 16; all eleven arguments are
	 * forwarded unchanged.
	 */
	EntityPreviewSlot0RenderState(Matrix3x2f pose, class_10017 renderState, Vector3f translation, Quaternionf rotation, Quaternionf overrideCameraAngle, int x1, int y1, int x2, int y2, float scale, class_8030 scissorArea) {
		super(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
	}
}
