// Stand-in for the game's screen (Minecraft); the game brings the real one.
package net.minecraft;

public class class_437 {
    /** Draws the screen on the context. */
    public void method_47413(class_332 context, int mouseX, int mouseY, float partialTick) {
        context.drawn.add("screen " + getClass().getName());
    }
}
