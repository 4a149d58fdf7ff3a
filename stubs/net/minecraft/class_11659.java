// Stand-in for the GUI renderer's other constructor argument (Minecraft); the game brings the real one.
package net.minecraft;

public class class_11659 {
}
