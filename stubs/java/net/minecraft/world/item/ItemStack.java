/*
 * Empty means no item, or a count of zero or less.
 */
package net.minecraft.world.item;

/** Stand-in for Minecraft's item stack. */
public record ItemStack(Item item, int count) {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    public ItemStack(Item item) {
        this(item, 1);
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }
}
