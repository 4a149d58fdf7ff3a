package dev.obnenia.modelopener.client.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class ModScreenController {
    /**
     * True when the screen's class lies in this mod's packages; false for null and for the game's
     * own screens.
     */
    public static boolean isModScreen(class_437 screen) {
        if (screen == null) {
            return false;
        }

        String packageName = screen.getClass().getPackageName();
        return packageName.equals("dev.obnenia.modelopener") || packageName.startsWith("dev.obnenia.modelopener.");
    }
}
