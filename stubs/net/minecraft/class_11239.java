// Stand-in for the game's GUI element renderer (Minecraft); the game brings the real one.
package net.minecraft;

public abstract class class_11239<T extends class_11256> {
    /** One draw: the element, the texture name it was drawn under, and its bounds. */
    public record Drawn(class_11256 element, String textureName, class_8030 bounds) {
    }

    protected class_11239(class_4597.class_4598 bufferSource) {
    }

    public abstract Class<T> method_70903();

    protected abstract void method_70905(T state, class_4587 poseStack);

    protected boolean method_72113(T state) {
        return false;
    }

    protected abstract float method_70907(int height, int guiScale);

    protected abstract String method_70906();

    /**
     * Draws the element on a pose stack of its own: centred across, method_70907 down, scaled by
     * the element's scale.
     */
    public Drawn draw(T element, int guiScale) {
        class_4587 poseStack = new class_4587();
        int width = element.comp_4124() - element.comp_4122();
        int height = element.comp_4125() - element.comp_4123();
        poseStack.method_46416(width / 2.0F, method_70907(height, guiScale), 0.0F);
        poseStack.method_22905(element.comp_4133(), element.comp_4133(), element.comp_4133());
        method_70905(element, poseStack);
        return new Drawn(element, method_70906(), element.comp_4274());
    }
}
