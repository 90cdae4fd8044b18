/*
 * Draws ten hearts 8 px apart before the health layer, and passes the experience bar's corner to
 * XpWaveRenderer after that layer with both time arguments zero.
 */
package com.animatedhearts;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/** Stand-in for AnimatedHearts' HUD listeners: its hearts, and its wave over the experience bar. */
public final class HeartHud {
    public static void onRender(RenderGuiLayerEvent.Pre event) {
        if (event.getName().equals(VanillaGuiLayers.PLAYER_HEALTH)) {
            GuiGraphics graphics = event.getGuiGraphics();
            int y = Minecraft.getInstance().getWindow().getGuiScaledHeight() - 39;
            for (int i = 0; i < 10; i++) {
                graphics.blitSprite(ResourceLocation.fromNamespaceAndPath("animatedhearts", "heart"),
                        graphics.guiWidth() / 2 - 91 + i * 8, y, 9, 9);
            }
        }
    }

    public static void onRenderExperienceBar(RenderGuiLayerEvent.Post event) {
        if (event.getName().equals(VanillaGuiLayers.EXPERIENCE_BAR)) {
            GuiGraphics graphics = event.getGuiGraphics();
            XpWaveRenderer.render(graphics, graphics.guiWidth() / 2 - 91, graphics.guiHeight() - 29, 0.0F, 0.0F);
        }
    }
}
