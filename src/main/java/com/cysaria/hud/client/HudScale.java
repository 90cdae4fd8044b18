/*
 * Works out the HUD scale and wraps chosen GUI layers in a scaling pose. begin and end must be
 * paired: begin returns true only when it has flushed and pushed a pose, and only then must the
 * caller call end to flush and pop it. fittedScale is also used by the preview and the editor
 * frame, so what they draw matches the real layers. activePercent reads the editor's draft while
 * the settings screen is open, so changes show live before saving.
 */
package com.cysaria.hud.client;

import com.cysaria.hud.CysaRiaHud;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public final class HudScale {
    /**
     * These vanilla layers are scaled, and so is any layer in the appleskin namespace.
     */
    private static final Set<ResourceLocation> LAYERS = Set.of(
            VanillaGuiLayers.HOTBAR,
            VanillaGuiLayers.JUMP_METER,
            VanillaGuiLayers.EXPERIENCE_BAR,
            VanillaGuiLayers.PLAYER_HEALTH,
            VanillaGuiLayers.ARMOR_LEVEL,
            VanillaGuiLayers.FOOD_LEVEL,
            VanillaGuiLayers.VEHICLE_HEALTH,
            VanillaGuiLayers.AIR_LEVEL,
            VanillaGuiLayers.SELECTED_ITEM_NAME,
            VanillaGuiLayers.EXPERIENCE_LEVEL
    );

    private HudScale() {
    }

    public static float fittedScale(int requestedPercent, int screenWidth, int screenHeight) {
        // The request is clamped to 0.5–2.0 and then capped so the HUD fits inside a 4-pixel
        // margin. For example, with 150% on a 427×240 screen and lift() at 16, the width limit is
        // 419/240 ≈ 1.75 and the height limit is 232/116 = 2.0, so the result is 1.5.
        float requested = Math.max(50, Math.min(200, requestedPercent)) / 100.0F;
        float margin = 4.0F;
        float widthLimit = (screenWidth - margin * 2.0F) / 240.0F;
        float heightLimit = (screenHeight - margin * 2.0F) / (HudTextures.lift() + 100.0F);
        return Math.min(requested, Math.min(widthLimit, heightLimit));
    }

    public static boolean begin(GuiGraphics graphics, ResourceLocation layer) {
        LocalPlayer player = Minecraft.getInstance().player;
        // Because && binds tighter than ||, a null player skips only the spectator test and
        // scaling can still apply.
        if (!CysaRiaHud.ENABLED.get() || player != null && player.isSpectator()) {
            return false;
        }
        if (!LAYERS.contains(layer) && !layer.getNamespace().equals("appleskin")) {
            return false;
        }

        float scale = fittedScale(activePercent(), graphics.guiWidth(), graphics.guiHeight());
        // A scale within 0.0001 of 1 takes no flush and no pose push. begin returns false here, so
        // end must not be called.
        if (Math.abs(scale - 1.0F) < 0.0001F) {
            return false;
        }

        // Flush what was drawn before this layer so it stays unscaled.
        graphics.flush();
        graphics.pose().pushPose();
        graphics.pose().translate(graphics.guiWidth() / 2.0F, graphics.guiHeight(), 0.0F);
        graphics.pose().scale(scale, scale, 1.0F);
        graphics.pose().translate(-graphics.guiWidth() / 2.0F, -graphics.guiHeight(), 0.0F);
        return true;
    }

    public static void end(GuiGraphics graphics) {
        // Flushing before the pop makes this layer's batched draws use the scaled pose.
        graphics.flush();
        graphics.pose().popPose();
    }

    public static int activePercent() {
        return Minecraft.getInstance().screen instanceof HudSettingsScreen editor
                ? editor.draftPercent()
                : CysaRiaHud.hudScalePercent();
    }
}
