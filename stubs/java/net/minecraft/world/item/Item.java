package net.minecraft.world.item;

/** Stand-in for Minecraft's item: just its id. */
public record Item(String id) {
}
