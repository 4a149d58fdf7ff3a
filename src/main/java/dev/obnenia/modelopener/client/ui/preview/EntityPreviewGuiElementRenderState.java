/*
 * Defines the data an entity preview element carries: an entity render state, a translation, a
 * rotation and an optional camera angle. It also spreads new elements over sixteen concrete
 * classes. create reduces any slot number to 0..15 and builds the matching
 * EntityPreviewSlotNRenderState, while elementClasses lists the same sixteen classes in slot
 * order. EntityPreviewGuiElementRenderer is built for one of these classes and reports it as its
 * element class, so each slot's elements go to the renderer bound to that class.
 */
package dev.obnenia.modelopener.client.ui.preview;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_11256;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Client-only element type; every implementation in this package is one of the sixteen slot
 * classes that create can return.
 */
@Environment(EnvType.CLIENT)
public interface EntityPreviewGuiElementRenderState extends class_11256 {
	/**
	 * Must equal both the length of the elementClasses list and the number of switch arms in
	 * create, or some slot classes would never be built or never get a renderer.
	 */
	int SLOT_COUNT = 16;

	class_10017 renderState();

	Vector3f translation();

	Quaternionf rotation();

	/**
	 * May return null; EntityPreviewGuiElementRenderer checks for null and leaves its camera state
	 * untouched in that case.
	 */
	Quaternionf overrideCameraAngle();

	/**
	 * Index i of the returned immutable list is the class create builds for slot i, so callers can
	 * register one renderer per entry and cover every slot create can produce.
	 */
	static List<Class<? extends EntityPreviewGuiElementRenderState>> elementClasses() {
		return List.of(
			EntityPreviewSlot0RenderState.class,
			EntityPreviewSlot1RenderState.class,
			EntityPreviewSlot2RenderState.class,
			EntityPreviewSlot3RenderState.class,
			EntityPreviewSlot4RenderState.class,
			EntityPreviewSlot5RenderState.class,
			EntityPreviewSlot6RenderState.class,
			EntityPreviewSlot7RenderState.class,
			EntityPreviewSlot8RenderState.class,
			EntityPreviewSlot9RenderState.class,
			EntityPreviewSlot10RenderState.class,
			EntityPreviewSlot11RenderState.class,
			EntityPreviewSlot12RenderState.class,
			EntityPreviewSlot13RenderState.class,
			EntityPreviewSlot14RenderState.class,
			EntityPreviewSlot15RenderState.class
		);
	}

	/**
	 * Every argument except slot is passed unchanged to the chosen constructor; only the slot
	 * decides which class is built.
	 */
	static EntityPreviewGuiElementRenderState create(
		int slot,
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
		// floorMod keeps the result in 0..15 even for negative input, e.g. slot 17 gives 1 and
		// slot -1 gives 15, whereas plain % would give -1 and fall into default only by accident.
		return switch (Math.floorMod(slot, SLOT_COUNT)) {
			case 0 -> new EntityPreviewSlot0RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 1 -> new EntityPreviewSlot1RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 2 -> new EntityPreviewSlot2RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 3 -> new EntityPreviewSlot3RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 4 -> new EntityPreviewSlot4RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 5 -> new EntityPreviewSlot5RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 6 -> new EntityPreviewSlot6RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 7 -> new EntityPreviewSlot7RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 8 -> new EntityPreviewSlot8RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 9 -> new EntityPreviewSlot9RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 10 -> new EntityPreviewSlot10RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 11 -> new EntityPreviewSlot11RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 12 -> new EntityPreviewSlot12RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 13 -> new EntityPreviewSlot13RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			case 14 -> new EntityPreviewSlot14RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
			// After floorMod the only value left for this arm is 15, so default acts as case 15.
			default -> new EntityPreviewSlot15RenderState(pose, renderState, translation, rotation, overrideCameraAngle, x1, y1, x2, y2, scale, scissorArea);
		};
	}
}
