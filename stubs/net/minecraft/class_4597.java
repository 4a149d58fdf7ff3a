// Stand-in for the game's buffer source (Minecraft); the game brings the real one.
package net.minecraft;

public interface class_4597 {
    class class_4598 implements class_4597 {
    }
}
