package com.cysaria.hud.mixin;

import com.cysaria.hud.CysaRiaHud;
import com.cysaria.hud.client.HudTextures;
import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Hands the vanilla hotbar, experience bar and level number to the mod's artwork, raised by lift. */
@Mixin(Gui.class)
public abstract class GuiMixin {

    /** Raises the whole hotbar, its items included, by lift, which is zero when disabled. */
    @WrapMethod(method = "renderItemHotbar")
    private void foxycozyhud$raiseHotbar(GuiGraphics graphics, DeltaTracker delta, Operation<Void> original) {
        graphics.pose().pushPose();
        graphics.pose().translate(0.0F, -HudTextures.lift(), 0.0F);
        try {
            original.call(graphics, delta);
        } finally {
            graphics.pose().popPose();
        }
    }

    @WrapOperation(method = "renderItemHotbar", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphics;blitSprite(Lnet/minecraft/resources/ResourceLocation;IIII)V"))
    private void foxycozyhud$drawHotbar(GuiGraphics graphics, ResourceLocation sprite, int x, int y, int width, int height,
                                        Operation<Void> original) {
        if (!CysaRiaHud.ENABLED.get()) {
            original.call(graphics, sprite, x, y, width, height);
            return;
        }
        // The pose already carries the lift. The left offhand socket is part of hotbar().
        switch (sprite.getPath()) {
            case "hud/hotbar" -> HudTextures.hotbar(graphics, x, y);
            case "hud/hotbar_selection" -> HudTextures.selection(graphics, x, y);
            // The right offhand item stands 10 px right of and 4 px below its sprite.
            case "hud/hotbar_offhand_right" -> HudTextures.offhand(graphics, x + 10, y + 4);
            default -> {
            }
        }
    }

    /** fillWidth is vanilla's fill width: int local 1, after the x parameter. */
    @WrapOperation(method = "renderExperienceBar", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphics;blitSprite(Lnet/minecraft/resources/ResourceLocation;IIII)V"))
    private void foxycozyhud$drawExperienceBar(GuiGraphics graphics, ResourceLocation sprite, int x, int y, int width, int height,
                                               Operation<Void> original, @Local(ordinal = 1) int fillWidth) {
        if (!CysaRiaHud.ENABLED.get()) {
            original.call(graphics, sprite, x, y, width, height);
            return;
        }
        // Drawn here rather than at the vanilla fill, so the frame's centre piece shows even with an empty bar.
        HudTextures.experienceBackground(graphics, x, y - HudTextures.lift() - 3);
        HudTextures.experienceProgress(graphics, x, y - HudTextures.lift() - 3, fillWidth);
    }

    @WrapWithCondition(method = "renderExperienceBar", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphics;blitSprite(Lnet/minecraft/resources/ResourceLocation;IIIIIIII)V"))
    private boolean foxycozyhud$keepVanillaFill(GuiGraphics graphics, ResourceLocation sprite, int textureWidth, int textureHeight,
                                                int u, int v, int x, int y, int width, int height) {
        return !CysaRiaHud.ENABLED.get();
    }

    /** Moves the level number and its outline onto the raised bar, as HudPreview places it. */
    @WrapOperation(method = "renderExperienceLevel", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphics;drawString(Lnet/minecraft/client/gui/Font;Ljava/lang/String;IIIZ)I"))
    private int foxycozyhud$moveLevel(GuiGraphics graphics, Font font, String text, int x, int y, int color, boolean shadow,
                                      Operation<Integer> original) {
        return CysaRiaHud.ENABLED.get()
                ? original.call(graphics, font, text, x + HudTextures.VISUAL_CENTER_OFFSET_X, y - HudTextures.lift() - 6, color, shadow)
                : original.call(graphics, font, text, x, y, color, shadow);
    }
}
