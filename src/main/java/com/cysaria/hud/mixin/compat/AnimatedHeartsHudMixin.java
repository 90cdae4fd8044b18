/*
 * Moves AnimatedHearts' heart HUD and experience wave onto the raised layout, but only while the
 * layout is enabled. Rendering that is measured from the screen bottom sees a height reduced by
 * the status lift. The wave is drawn inside the same shifted, narrowed pose as the custom
 * experience frame.
 */
package com.cysaria.hud.mixin.compat;

import com.cysaria.hud.CysaRiaHud;
import com.cysaria.hud.client.HudTextures;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

/** Keeps AnimatedHearts' animations, but anchors them to the raised hotbar. */
@Pseudo
@Mixin(targets = "com.animatedhearts.HeartHud", remap = false)
public abstract class AnimatedHeartsHudMixin {

    @ModifyExpressionValue(method = "onRender", at = @At(
            value = "INVOKE", target = "Lcom/mojang/blaze3d/platform/Window;getGuiScaledHeight()I"))
    private static int foxycozyhud$raiseAnimatedHearts(int height) {
        // For example, a height of 240 with a bottom lift of 4 gives a status lift of 17, so
        // AnimatedHearts sees 223 and draws everything 17 pixels higher.
        return CysaRiaHud.ENABLED.get() ? height - HudTextures.statusLift() : height;
    }

    @WrapOperation(method = "onRenderExperienceBar", at = @At(
            value = "INVOKE", target = "Lcom/animatedhearts/XpWaveRenderer;render(Lnet/minecraft/client/gui/GuiGraphics;IIFF)V"))
    private static void foxycozyhud$fitExperienceWave(GuiGraphics graphics, int x, int y,
                                                      float renderTime, float waveStart, Operation<Void> original) {
        // With the layout disabled, the wave renders exactly as AnimatedHearts placed it.
        if (!CysaRiaHud.ENABLED.get()) {
            original.call(graphics, x, y, renderTime, waveStart);
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player != null && player.jumpableVehicle() != null) {
            // No wave while riding a jumpable vehicle.
            return;
        }
        // Applies the frame's translate and horizontal squeeze at the wave's position, raised by
        // the bottom lift plus 3.
        HudTextures.pushExperiencePose(graphics, x, y - HudTextures.lift() - 3);
        try {
            // Fits the wave inside the experience frame, shifted one pixel to the right.
            graphics.pose().translate(1.0F, 0.0F, 0.0F);
            // Narrows the 182-pixel wave to 181 pixels and starts it at x 1, matching the
            // 181-pixel fill that experienceProgress draws at x 1.
            graphics.pose().scale(181.0F / 182.0F, 1.0F, 1.0F);
            // The position is now carried by the pose, so the wave is drawn at the origin.
            original.call(graphics, 0, 0, renderTime, waveStart);
        } finally {
            graphics.pose().popPose();
        }
    }
}
