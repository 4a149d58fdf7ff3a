// Stand-in for the game's boss bar HUD (Minecraft); the game brings the real one.
package net.minecraft;

public class class_337 {
    /** Draws the boss bars on the context. */
    public void method_1796(class_332 context) {
        context.drawn.add("boss bars");
    }
}
