// Stand-in for the game's lighting (Minecraft); the game brings the real one.
package net.minecraft;

public class class_308 {
    /** The lighting type that was set up last. */
    public class_11274 current;

    public void method_71034(class_11274 type) {
        current = type;
    }

    /** field_60026: flat item lighting; field_60027: 3D item lighting; field_60028: entity lighting. */
    public enum class_11274 {
        field_60026,
        field_60027,
        field_60028
    }
}
