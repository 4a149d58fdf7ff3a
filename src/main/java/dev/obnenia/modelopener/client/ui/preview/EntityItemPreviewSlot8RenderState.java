/*
 * Holds the item preview state for slot 8 as a final subclass of BaseEntityItemPreviewRenderState
 * that declares no members of its own.
 */
package dev.obnenia.modelopener.client.ui.preview;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11540;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;

@Environment(EnvType.CLIENT)
final class EntityItemPreviewSlot8RenderState extends BaseEntityItemPreviewRenderState {
	/**
	 * Passes all eight arguments to the superclass constructor unchanged and in the same order.
	 */
	EntityItemPreviewSlot8RenderState(Matrix3x2f pose, class_11540 renderState, int x1, int y1, int x2, int y2, float scale, class_8030 scissorArea) {
		super(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
	}
}
