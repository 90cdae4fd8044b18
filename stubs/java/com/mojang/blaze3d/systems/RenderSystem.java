package com.mojang.blaze3d.systems;

/** Stand-in for Minecraft's render state: the recording GuiGraphics draws nothing, so blending is a no-op. */
public final class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }
}
