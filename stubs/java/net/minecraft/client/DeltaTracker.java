package net.minecraft.client;

/** Stand-in for Minecraft's frame timing, which nothing here reads. */
public interface DeltaTracker {
}
