// Stand-in for the game's options (Minecraft); the game brings the real one.
package net.minecraft;

public class class_315 {
    /** Whether the HUD is hidden. */
    public boolean field_1842;
}
