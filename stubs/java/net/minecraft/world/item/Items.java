package net.minecraft.world.item;

/** Stand-in for Minecraft's item registry: the items the mod names. */
public final class Items {
    public static final Item BOOK = new Item("book");
    public static final Item APPLE = new Item("apple");
    public static final Item COOKIE = new Item("cookie");
}
