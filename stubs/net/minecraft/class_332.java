// Stand-in for the game's GUI draw context (Minecraft); the game brings the real one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** What was drawn on this context, in order. */
    public final List<String> drawn = new ArrayList<>();
}
