// Stand-in for the game's in-game HUD (Minecraft); the game brings the real one.
package net.minecraft;

public class class_329 {
    private final class_337 bossBarHud = new class_337();

    public class_337 method_1740() {
        return bossBarHud;
    }
}
