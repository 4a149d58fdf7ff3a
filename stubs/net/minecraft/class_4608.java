// Stand-in for the game's overlay texture (Minecraft); the game brings the real one.
package net.minecraft;

public final class class_4608 {
    /** The default overlay: no tint. */
    public static final int field_21444 = 655360;

    private class_4608() {
    }
}
