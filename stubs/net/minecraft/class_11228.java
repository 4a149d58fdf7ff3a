// Stand-in for the game's GUI renderer (Minecraft); the game brings the real one.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_11228 {
    private final Map<Class<? extends class_11256>, class_11239<?>> field_59918;

    /**
     * This stub ignores the first four arguments, which the game's GUI renderer keeps in fields
     * for its drawing.
     */
    public class_11228(class_11246 frameSubmitList, class_4597.class_4598 bufferSource, class_11659 texturePool, class_11684 featureRenderDispatcher, List<class_11239<?>> renderers) {
        Map<Class<? extends class_11256>, class_11239<?>> byElementClass = new HashMap<>();
        for (class_11239<?> renderer : renderers) {
            byElementClass.put(renderer.method_70903(), renderer);
        }
        this.field_59918 = Map.copyOf(byElementClass);
    }

    /** Draws the element with the renderer that its class maps to. */
    public class_11239.Drawn draw(class_11256 element, int guiScale) {
        class_11239<?> renderer = field_59918.get(element.getClass());
        if (renderer == null) {
            throw new IllegalStateException("No renderer for " + element.getClass().getName());
        }
        return draw(renderer, element, guiScale);
    }

    private static <T extends class_11256> class_11239.Drawn draw(class_11239<T> renderer, class_11256 element, int guiScale) {
        return renderer.draw(renderer.method_70903().cast(element), guiScale);
    }
}
