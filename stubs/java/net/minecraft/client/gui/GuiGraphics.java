package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

/**
 * Stand-in for Minecraft's GuiGraphics: a recorder that prints each draw, one line each, with its
 * on-screen position and size after the pose is applied.
 */
public class GuiGraphics {
    private final int width;
    private final int height;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public PoseStack pose() {
        return pose;
    }

    /**
     * Empty here; Minecraft's flush draws the batched geometry queued so far.
     */
    public void flush() {
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        draw("blit " + texture, x, y, width, height);
    }

    public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                     int uWidth, int vHeight, int textureWidth, int textureHeight) {
        draw("blit " + texture, x, y, width, height);
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        draw("sprite " + sprite, x, y, width, height);
    }

    public void blitSprite(ResourceLocation sprite, int textureWidth, int textureHeight, int u, int v,
                           int x, int y, int uWidth, int vHeight) {
        draw("sprite " + sprite, x, y, uWidth, vHeight);
    }

    /**
     * The shadow flag is ignored here; Minecraft draws a drop shadow when it is true.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        draw("text \"" + text + "\" #" + Integer.toHexString(color), x, y, font.width(text), 8);
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        drawString(font, string, x - font.width(string) / 2, y, color, true);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        draw("fill #" + Integer.toHexString(color), minX, minY, maxX - minX, maxY - minY);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        draw("item " + stack.item().id(), x, y, 16, 16);
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        // Only the count is drawn here; Minecraft also draws the durability bar and cooldown
        // overlay.
        if (stack.count() > 1) {
            String count = String.valueOf(stack.count());
            drawString(font, count, x + 17 - font.width(count), y + 9, 0xFFFFFF, true);
        }
    }

    private void draw(String what, int x, int y, int width, int height) {
        Vector3f from = pose.last().transformPosition(x, y, 0.0F, new Vector3f());
        Vector3f to = pose.last().transformPosition(x + width, y + height, 0.0F, new Vector3f());
        System.out.printf("  %s at %.1f,%.1f size %.1fx%.1f%n", what, from.x, from.y, to.x - from.x, to.y - from.y);
    }
}
