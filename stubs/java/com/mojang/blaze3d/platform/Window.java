package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's window: only its GUI-scaled size. */
public class Window {
    public int width = 427;
    public int height = 240;

    public int getGuiScaledHeight() {
        return height;
    }
}
