/*
 * Generic class_11239 renderer for one EntityItemPreviewGuiElementRenderState class, with a
 * separate instance for each slot class. method_70905 mirrors the pose stack and picks the
 * method_71034 argument from the item state's method_65608. It then has the item state submit into
 * the feature dispatcher's method_73003 and finishes by calling method_73002 on that dispatcher.
 * method_70907 returns half the given height.
 */
package dev.obnenia.modelopener.client.ui.preview;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11239;
import net.minecraft.class_11540;
import net.minecraft.class_11684;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

@Environment(EnvType.CLIENT)
public final class EntityItemPreviewGuiElementRenderer<T extends EntityItemPreviewGuiElementRenderState>
        extends class_11239<T> {
    /**
     * Returned by method_70903 to match this renderer to its state class, and also used to build
     * the method_70906 string.
     */
    private final Class<T> elementClass;

    public EntityItemPreviewGuiElementRenderer(Class<T> elementClass, class_4597.class_4598 bufferSource) {
        super(bufferSource);
        this.elementClass = elementClass;
    }

    @Override
    public Class<T> method_70903() {
        return elementClass;
    }

    @Override
    protected void method_70905(T renderState, class_4587 poseStack) {
        class_11540 itemRenderState = renderState.renderState();
        class_310 minecraft = class_310.method_1551();

        // Mirror the Y and Z axes before drawing.
        poseStack.method_22905(1.0F, -1.0F, -1.0F);

        minecraft
                .field_1773
                .method_71114()
                .method_71034(
                        itemRenderState.method_65608()
                                ? class_308.class_11274.field_60027
                                : class_308.class_11274.field_60026
                );

        class_11684 featureRenderDispatcher =
                minecraft.field_1773.method_72911();

        // The item is submitted after the axis flip, so it is drawn in the mirrored space.
        itemRenderState.method_65604(
                poseStack,
                featureRenderDispatcher.method_73003(),
                15728880,
                class_4608.field_21444,
                0
        );

        featureRenderDispatcher.method_73002();
    }

    @Override
    protected boolean method_72113(T state) {
        return false;
    }

    @Override
    protected float method_70907(int height, int guiScale) {
        // Half the height: a height of 32 gives 16.
        return height / 2F;
    }

    @Override
    protected String method_70906() {
        // Using the simple class name makes the string differ per slot, for example
        // entity_item_preview_EntityItemPreviewSlot3RenderState.
        return "entity_item_preview_" + elementClass.getSimpleName();
    }
}
