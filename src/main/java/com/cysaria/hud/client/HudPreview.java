/*
 * Draws a static mock-up of the HUD (hotbar, experience bar, hearts, armor, food, a level number
 * and three item stacks) so the scale can be previewed without a world. It uses the same
 * scale-about-bottom-centre transform as HudScale.begin, with the factor from
 * HudScale.fittedScale. Sprites and text draw with blending on, items with it off, and the finally
 * block always pops the pose and turns blending back on.
 */
package com.cysaria.hud.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class HudPreview {
    /**
     * These fill the first three slots. The counts 12 and 8 give renderItemDecorations a stack
     * count to draw.
     */
    private static final ItemStack[] ITEMS = {
            new ItemStack(Items.BOOK),
            new ItemStack(Items.APPLE, 12),
            new ItemStack(Items.COOKIE, 8)
    };

    private HudPreview() {
    }

    public static void render(GuiGraphics graphics, int percent) {
        int width = graphics.guiWidth();
        int height = graphics.guiHeight();
        float scale = HudScale.fittedScale(percent, width, height);

        // Pending batched draws, such as the screen's background fill, are flushed before the pose
        // changes, so they are not drawn with the scaled matrix.
        graphics.flush();
        graphics.pose().pushPose();
        // This translate, scale, translate-back sequence scales around the point (width/2,
        // height). At 0.5 the HUD shrinks toward the bottom middle and stays anchored to the
        // screen's bottom edge.
        graphics.pose().translate(width / 2.0F, height, 0.0F);
        graphics.pose().scale(scale, scale, 1.0F);
        graphics.pose().translate(-width / 2.0F, -height, 0.0F);
        try {
            RenderSystem.enableBlend();

            // 91 is half of the hotbar's 182-pixel width, so the hotbar is centred.
            int hotbarX = width / 2 - 91;
            int hotbarY = height - 22 - HudTextures.lift();
            HudTextures.hotbar(graphics, hotbarX, hotbarY);
            // The offset 159 is 8 * 20 - 1, the selection frame's position for the ninth slot, so
            // the last slot appears selected.
            HudTextures.selection(graphics, hotbarX + 159, hotbarY - 1);

            int barY = height - HudTextures.lift() - 32;
            HudTextures.experienceBackground(graphics, hotbarX, barY);
            HudTextures.experienceProgress(graphics, hotbarX, barY, 104);

            int statusY = height - 39 - HudTextures.statusLift();
            for (int i = 0; i < 10; i++) {
                // Of the ten icons, eight hearts are full and two are empty containers, seven
                // armor icons are full, and eight food icons are full. Armor sits one row of 10
                // pixels above the hearts.
                sprite(graphics, i < 8 ? "heart/full" : "heart/container", hotbarX + i * 8, statusY);
                sprite(graphics, i < 7 ? "armor_full" : "armor_empty", hotbarX + i * 8, statusY - 10);
                // Food runs right to left. For i = 0 the icon lands at width/2 + 66, and each next
                // icon sits 8 pixels further left.
                sprite(graphics, i < 8 ? "food_full" : "food_empty", width / 2 + 91 - 16 - i * 8 - 9, statusY);
            }

            Font font = Minecraft.getInstance().font;
            String level = "27";
            // The level number is centred on the screen and then shifted by the texture set's
            // visual centre offset.
            int levelX = (width - font.width(level)) / 2 + HudTextures.VISUAL_CENTER_OFFSET_X;
            int levelY = barY - 9;
            // Four black copies, each moved one pixel up, down, left or right, form an outline
            // under the green text drawn last.
            graphics.drawString(font, level, levelX + 1, levelY, 0x000000, false);
            graphics.drawString(font, level, levelX - 1, levelY, 0x000000, false);
            graphics.drawString(font, level, levelX, levelY + 1, 0x000000, false);
            graphics.drawString(font, level, levelX, levelY - 1, 0x000000, false);
            graphics.drawString(font, level, levelX, levelY, 0x80FF20, false);
            graphics.flush();
            // Items are drawn without blending.
            RenderSystem.disableBlend();

            // Items start 3 pixels inside the hotbar and step 20 pixels per slot.
            for (int i = 0; i < ITEMS.length; i++) {
                graphics.renderItem(ITEMS[i], hotbarX + 3 + i * 20, hotbarY + 3);
                graphics.renderItemDecorations(font, ITEMS[i], hotbarX + 3 + i * 20, hotbarY + 3);
            }

            graphics.flush();
        } finally {
            // Running in finally, this keeps a failed draw from leaving the pose pushed or
            // blending disabled for later rendering.
            graphics.pose().popPose();
            RenderSystem.enableBlend();
        }
    }

    private static void sprite(GuiGraphics graphics, String path, int x, int y) {
        graphics.blitSprite(ResourceLocation.withDefaultNamespace("hud/" + path), x, y, 9, 9);
    }
}
