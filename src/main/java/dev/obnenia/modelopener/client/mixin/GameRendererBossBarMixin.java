/*
 * Redirects the call to class_437.method_47413 inside class_757.method_3192 through Mixin, so the
 * screen is still drawn with its original arguments and something is drawn on top of it. After the
 * screen draw, field_1705.method_1740().method_1796 draws into the same graphics object, which
 * places its output above the screen. That extra draw runs only when field_4015, field_1690 and
 * field_1705 are all non-null, field_1690.field_1842 is false, and ModScreenController.isModScreen
 * accepts the screen.
 */
package dev.obnenia.modelopener.client.mixin;

import dev.obnenia.modelopener.client.ui.ModScreenController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
abstract class GameRendererBossBarMixin {
    @Shadow
    @Final
    private class_310 field_4015;

    @Redirect(
            method = "method_3192",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_437;method_47413(Lnet/minecraft/class_332;IIF)V"
            )
    )
    private void modelopener$renderBossBarAboveModScreens(
            class_437 screen,
            class_332 guiGraphics,
            int mouseX,
            int mouseY,
            float partialTick
    ) {
        // The original draw comes first and is unconditional, so every screen is still drawn even
        // when a guard below returns early.
        screen.method_47413(guiGraphics, mouseX, mouseY, partialTick);

        if (
                field_4015 == null ||
                field_4015.field_1690 == null ||
                field_4015.field_1705 == null
        ) {
            return;
        }

        if (field_4015.field_1690.field_1842) {
            return;
        }

        if (!ModScreenController.isModScreen(screen)) {
            return;
        }

        field_4015.field_1705.method_1740().method_1796(guiGraphics);
    }
}
