/*
 * Draws one entity preview element class. Each renderer instance is built for a single class from
 * EntityPreviewGuiElementRenderState.elementClasses and returns that class from method_70903. For
 * each element, method_70905 applies the state's translation and rotation to the pose stack and
 * builds a class_12075 whose field_63081 is set only when an override camera angle is given. It
 * then hands the entity state to the class_898 dispatcher with zero offsets and afterwards calls
 * method_73002 on the feature dispatcher.
 */
package dev.obnenia.modelopener.client.ui.preview;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11239;
import net.minecraft.class_11684;
import net.minecraft.class_12075;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_898;

import org.joml.Quaternionf;

/**
 * Generic over the element type so one instance can be created per slot class, each answering only
 * for its own class.
 */
@Environment(EnvType.CLIENT)
public final class EntityPreviewGuiElementRenderer<T extends EntityPreviewGuiElementRenderState> extends class_11239<T> {
	/**
	 * The single element class this instance handles; also used to build the name string in
	 * method_70906.
	 */
	private final Class<T> elementClass;
	private final class_898 entityRenderDispatcher;

	public EntityPreviewGuiElementRenderer(Class<T> elementClass, class_4597.class_4598 bufferSource, class_898 entityRenderDispatcher) {
		super(bufferSource);
		this.elementClass = elementClass;
		this.entityRenderDispatcher = entityRenderDispatcher;
	}

	@Override
	public Class<T> method_70903() {
		return this.elementClass;
	}

	@Override
	protected void method_70905(T state, class_4587 poseStack) {
		class_310 minecraft = class_310.method_1551();
		minecraft.field_1773.method_71114().method_71034(class_308.class_11274.field_60028);
		poseStack.method_46416(state.translation().x, state.translation().y, state.translation().z);
		poseStack.method_22907(state.rotation());
		class_12075 cameraRenderState = new class_12075();
		Quaternionf overrideCameraAngle = state.overrideCameraAngle();
		if (overrideCameraAngle != null) {
			// conjugate writes into a fresh Quaternionf, so the state's own quaternion is not
			// modified; for a unit quaternion the conjugate is its inverse, and rotateY(PI) then
			// turns the result half a turn about Y.
			cameraRenderState.field_63081 = overrideCameraAngle.conjugate(new Quaternionf()).rotateY((float)Math.PI);
		}

		class_11684 featureRenderDispatcher = minecraft.field_1773.method_72911();
		// The three 0.0 offsets mean all placement comes from poseStack as set up above.
		this.entityRenderDispatcher.method_72976(state.renderState(), cameraRenderState, 0.0, 0.0, 0.0, poseStack, featureRenderDispatcher.method_73003());
		// Runs only after method_72976 has been given the result of method_73003 from this same
		// featureRenderDispatcher.
		featureRenderDispatcher.method_73002();
	}

	@Override
	protected float method_70907(int height, int guiScale) {
		// Ignores guiScale and returns half the height, e.g. height 80 gives 40.0.
		return height / 2.0F;
	}

	@Override
	protected String method_70906() {
		// Uses the simple class name, e.g. "entity_preview_EntityPreviewSlot3RenderState", so each
		// slot's renderer gets a different string.
		return "entity_preview_" + this.elementClass.getSimpleName();
	}
}
