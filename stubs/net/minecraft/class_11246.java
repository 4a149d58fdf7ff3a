// Stand-in for the game's GUI render state (Minecraft); the game brings the real one.
package net.minecraft;

public class class_11246 {
}
