/*
 * Draws ItemPreviewGuiElementRenderState entries for class_11239, which is matched to them by the
 * class from method_70903 and named by method_70906. For each state, method_70905 changes the pose
 * stack and picks one of two class_11274 values from the render state. It then hands the pose
 * stack to the render state and calls method_73002 on the same feature dispatcher.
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
public final class ItemPreviewGuiElementRenderer extends class_11239<ItemPreviewGuiElementRenderState> {
    public ItemPreviewGuiElementRenderer(class_4597.class_4598 bufferSource) {
        super(bufferSource);
    }

    @Override
    public Class<ItemPreviewGuiElementRenderState> method_70903() {
        return ItemPreviewGuiElementRenderState.class;
    }

    @Override
    protected void method_70905(ItemPreviewGuiElementRenderState itemPreviewGuiElementRenderState, class_4587 poseStack) {
        class_11540 renderState = itemPreviewGuiElementRenderState.renderState();

        class_310 minecraftClient = class_310.method_1551();
        // Applied before method_65604 receives poseStack, so anything done with the stack there
        // sees this change.
        poseStack.method_22905(1f, -1f, -1f);
        // field_60027 is chosen when renderState.method_65608() is true, and field_60026
        // otherwise.
        minecraftClient.field_1773.method_71114().method_71034(renderState.method_65608() ? class_308.class_11274.field_60027 : class_308.class_11274.field_60026);

        class_11684 featureRenderDispatcher = minecraftClient.field_1773.method_72911();
        // 15728880 is full block and sky light
        renderState.method_65604(poseStack, featureRenderDispatcher.method_73003(), 15728880, class_4608.field_21444, 0);
        // Runs only after method_65604 has been given this dispatcher's method_73003 result.
        featureRenderDispatcher.method_73002();
    }

    @Override
    protected boolean method_72113(ItemPreviewGuiElementRenderState state) {
        // Returns false for every state, whatever its contents.
        return false;
    }

    @Override
    protected float method_70907(int height, int guiScale) {
        // Half the height, so 64 gives 32. guiScale plays no part.
        return height / 2.0F;
    }

    @Override
    protected String method_70906() {
        return "item_preview";
    }
}
