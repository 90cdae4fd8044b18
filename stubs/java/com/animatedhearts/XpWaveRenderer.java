package com.animatedhearts;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for AnimatedHearts' experience wave: a 182-wide strip at the given bar position. */
public final class XpWaveRenderer {
    public static void render(GuiGraphics graphics, int x, int y, float renderTime, float waveStart) {
        graphics.blit(ResourceLocation.fromNamespaceAndPath("animatedhearts", "textures/gui/xp_wave.png"),
                x, y, renderTime - waveStart, 0.0F, 182, 5, 256, 256);
    }
}
