// Stand-in for the game's camera render state (Minecraft); the game brings the real one.
package net.minecraft;

import org.joml.Quaternionf;

public class class_12075 {
    /** The camera's orientation; identity by default. */
    public Quaternionf field_63081 = new Quaternionf();
}
