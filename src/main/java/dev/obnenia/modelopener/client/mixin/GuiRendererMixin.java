/*
 * At the end of every class_11228 constructor, adds preview renderers to its map from render state
 * class to renderer. It adds one item preview renderer, one renderer for each class in
 * EntityItemPreviewGuiElementRenderState.elementClasses(), and one for each class in
 * EntityPreviewGuiElementRenderState.elementClasses(). The existing map is copied into a
 * LinkedHashMap, filled there, and written back as an unmodifiable copy. Any class that already
 * has an entry keeps its existing renderer.
 */
package dev.obnenia.modelopener.client.mixin;

import dev.obnenia.modelopener.client.ui.preview.EntityItemPreviewGuiElementRenderState;
import dev.obnenia.modelopener.client.ui.preview.EntityItemPreviewGuiElementRenderer;
import dev.obnenia.modelopener.client.ui.preview.EntityPreviewGuiElementRenderState;
import dev.obnenia.modelopener.client.ui.preview.EntityPreviewGuiElementRenderer;
import dev.obnenia.modelopener.client.ui.preview.ItemPreviewGuiElementRenderState;
import dev.obnenia.modelopener.client.ui.preview.ItemPreviewGuiElementRenderer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11228;
import net.minecraft.class_11239;
import net.minecraft.class_11246;
import net.minecraft.class_11256;
import net.minecraft.class_11659;
import net.minecraft.class_11684;
import net.minecraft.class_310;
import net.minecraft.class_4597;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_11228.class)
abstract class GuiRendererMixin {
    @Shadow
    @Final
    @Mutable
    private Map<Class<? extends class_11256>, class_11239<?>> field_59918;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void modelopener$registerPreviewRenderers(
            class_11246 frameSubmitList,
            class_4597.class_4598 bufferSource,
            class_11659 texturePool,
            class_11684 featureRenderDispatcher,
            List<class_11239<?>> customRenderers,
            CallbackInfo callbackInfo
    ) {
        // Working on a LinkedHashMap copy allows put calls whether or not the original map is
        // modifiable.
        Map<Class<? extends class_11256>, class_11239<?>> renderers = new LinkedHashMap<>(field_59918);

        if (!renderers.containsKey(ItemPreviewGuiElementRenderState.class)) {
            renderers.put(
                    ItemPreviewGuiElementRenderState.class,
                    new ItemPreviewGuiElementRenderer(bufferSource)
            );
        }

        registerEntityItemPreviewRenderers(renderers, bufferSource);
        registerEntityPreviewRenderers(renderers, bufferSource);

        // Map.copyOf returns an unmodifiable map, and its iteration order is unspecified, so the
        // LinkedHashMap order is not kept.
        field_59918 = Map.copyOf(renderers);
    }

    private static void registerEntityItemPreviewRenderers(
            Map<Class<? extends class_11256>, class_11239<?>> renderers,
            class_4597.class_4598 bufferSource
    ) {
        // elementClasses() lists sixteen distinct slot classes, so this loop can add up to sixteen
        // separate map entries.
        for (
                Class<? extends EntityItemPreviewGuiElementRenderState> elementClass :
                EntityItemPreviewGuiElementRenderState.elementClasses()
        ) {
            if (renderers.containsKey(elementClass)) {
                continue;
            }

            renderers.put(
                    elementClass,
                    new EntityItemPreviewGuiElementRenderer<>(elementClass, bufferSource)
            );
        }
    }

    private static void registerEntityPreviewRenderers(
            Map<Class<? extends class_11256>, class_11239<?>> renderers,
            class_4597.class_4598 bufferSource
    ) {
        for (
                Class<? extends EntityPreviewGuiElementRenderState> elementClass :
                EntityPreviewGuiElementRenderState.elementClasses()
        ) {
            if (renderers.containsKey(elementClass)) {
                continue;
            }

            // class_310.method_1551().method_1561() is read once per class here and passed to the
            // renderer constructor, so it is taken when class_11228 is built.
            renderers.put(
                    elementClass,
                    new EntityPreviewGuiElementRenderer<>(
                            elementClass,
                            bufferSource,
                            class_310.method_1551().method_1561()
                    )
            );
        }
    }
}
