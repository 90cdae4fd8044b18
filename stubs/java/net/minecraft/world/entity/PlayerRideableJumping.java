package net.minecraft.world.entity;

/** Stand-in for Minecraft's jumpable vehicle, such as a horse. */
public interface PlayerRideableJumping {
}
