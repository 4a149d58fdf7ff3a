// Stand-in for the game's entity render state (Minecraft); the game brings the real one.
package net.minecraft;

public class class_10017 {
}
