package net.minecraft.util;

/** Stand-in for Minecraft's math helpers. */
public final class Mth {
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
