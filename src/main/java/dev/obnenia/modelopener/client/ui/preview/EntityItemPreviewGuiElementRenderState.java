/*
 * Defines the render state type for entity item previews and a factory that chooses one of sixteen
 * concrete classes from a slot number. Renderers are registered per render state class, so each
 * slot class gets its own renderer entry. elementClasses() lists those classes in slot order so
 * they can be registered in one loop. SLOT_COUNT, the list and the switch in create must stay in
 * step: a new slot needs a new class, a new list entry, a new case and a larger SLOT_COUNT.
 */
package dev.obnenia.modelopener.client.ui.preview;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11256;
import net.minecraft.class_11540;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;

@Environment(EnvType.CLIENT)
public interface EntityItemPreviewGuiElementRenderState extends class_11256 {
    /**
     * Number of slot classes; create wraps any slot number into the range 0 to SLOT_COUNT - 1.
     */
    int SLOT_COUNT = 16;

    /**
     * The item state that EntityItemPreviewGuiElementRenderer reads and draws.
     */
    class_11540 renderState();

    static List<Class<? extends EntityItemPreviewGuiElementRenderState>> elementClasses() {
        // The order matches the switch in create, so index i holds the class that create returns
        // for slot i; List.of returns an unmodifiable list.
        return List.of(
                EntityItemPreviewSlot0RenderState.class,
                EntityItemPreviewSlot1RenderState.class,
                EntityItemPreviewSlot2RenderState.class,
                EntityItemPreviewSlot3RenderState.class,
                EntityItemPreviewSlot4RenderState.class,
                EntityItemPreviewSlot5RenderState.class,
                EntityItemPreviewSlot6RenderState.class,
                EntityItemPreviewSlot7RenderState.class,
                EntityItemPreviewSlot8RenderState.class,
                EntityItemPreviewSlot9RenderState.class,
                EntityItemPreviewSlot10RenderState.class,
                EntityItemPreviewSlot11RenderState.class,
                EntityItemPreviewSlot12RenderState.class,
                EntityItemPreviewSlot13RenderState.class,
                EntityItemPreviewSlot14RenderState.class,
                EntityItemPreviewSlot15RenderState.class
        );
    }

    static EntityItemPreviewGuiElementRenderState create(
            int slot,
            Matrix3x2f pose,
            class_11540 renderState,
            int x1,
            int y1,
            int x2,
            int y2,
            float scale,
            class_8030 scissorArea
    ) {
        // Math.floorMod never returns a negative value, so slot 17 maps to 1 and slot -1 maps to
        // 15, and every int selects a class.
        return switch (Math.floorMod(slot, SLOT_COUNT)) {
            case 0 -> new EntityItemPreviewSlot0RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 1 -> new EntityItemPreviewSlot1RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 2 -> new EntityItemPreviewSlot2RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 3 -> new EntityItemPreviewSlot3RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 4 -> new EntityItemPreviewSlot4RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 5 -> new EntityItemPreviewSlot5RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 6 -> new EntityItemPreviewSlot6RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 7 -> new EntityItemPreviewSlot7RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 8 -> new EntityItemPreviewSlot8RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 9 -> new EntityItemPreviewSlot9RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 10 -> new EntityItemPreviewSlot10RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 11 -> new EntityItemPreviewSlot11RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 12 -> new EntityItemPreviewSlot12RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 13 -> new EntityItemPreviewSlot13RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            case 14 -> new EntityItemPreviewSlot14RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
            // After floorMod, only 15 can reach default, so this branch is slot 15.
            default -> new EntityItemPreviewSlot15RenderState(pose, renderState, x1, y1, x2, y2, scale, scissorArea);
        };
    }
}
