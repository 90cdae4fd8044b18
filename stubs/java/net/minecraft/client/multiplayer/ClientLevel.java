package net.minecraft.client.multiplayer;

/** Stand-in for Minecraft's client world: present while a world is joined. */
public class ClientLevel {
}
