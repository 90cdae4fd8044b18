/*
 * Draws the bottom HUD's custom hotbar, offhand socket, slot selector and experience bar by
 * copying rectangles out of 256×256 sprite sheets, with every position derived from the hotbar
 * origin that callers pass in. The experience pieces go through pushExperiencePose, which pushes a
 * pose that is shifted and squeezed horizontally, so every caller must pop it afterwards.
 * selection re-stamps part of the cherry frame at a higher depth, which keeps the fox in front of
 * the selector when the selector reaches the right end of the hotbar.
 */
package com.cysaria.hud.client;

import com.cysaria.hud.CysaRiaHud;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/** Sprites and layout helpers for the bottom HUD. */
public final class HudTextures {

    private static final ResourceLocation CHERRY = texture("cherry_hotbar");
    private static final ResourceLocation BASE = texture("hotbar_base");
    private static final ResourceLocation FRAME = texture("bar_frame");
    private static final ResourceLocation XP = texture("xp_fill");
    private static final ResourceLocation SELECTION = texture("seleccion");

    private static final int HOTBAR_WIDTH = 182;
    private static final int EXPERIENCE_WIDTH = 144;
    /**
     * A 183-pixel-wide frame sprite drawn under this factor (about 0.787) covers 144 screen
     * pixels.
     */
    private static final float EXPERIENCE_SCALE_X = EXPERIENCE_WIDTH / 183.0F;
    private static final float FOX_FOREGROUND_DEPTH = 10.0F;
    public static final int VISUAL_CENTER_OFFSET_X = -6;

    private HudTextures() {
    }

    private static ResourceLocation texture(String name) {
        return ResourceLocation.fromNamespaceAndPath(CysaRiaHud.MOD_ID, "textures/gui/" + name + ".png");
    }

    /** Vertical lift of the bottom HUD, or zero when the layout is disabled. */
    public static int lift() {
        // When the layout is disabled, this returns 0, so statusLift still returns 13.
        return CysaRiaHud.ENABLED.get() ? CysaRiaHud.BOTTOM_LIFT.get() : 0;
    }

    /** Lift for the status rows drawn above the hotbar. */
    public static int statusLift() {
        return lift() + 13;
    }

    private static void region(GuiGraphics graphics, ResourceLocation texture,
                               int x, int y, int u, int v, int width, int height) {
        // Every sheet is assumed to be 256×256, so u and v are plain pixel coordinates on the
        // sheet.
        graphics.blit(texture, x, y, u, v, width, height, 256, 256);
    }

    /** Draws the offhand socket, the slot base and the cherry frame around the hotbar. */
    public static void hotbar(GuiGraphics graphics, int x, int y) {
        offhand(graphics, x - 26, y + 3);
        region(graphics, BASE, x + 3, y + 3, 36, 77, 175, 16);
        region(graphics, CHERRY, x - 3, y - 29, 30, 45, 198, 64);
    }

    /** Draws the selector and, near the right end of the hotbar, redraws the fox fragment in front of it. */
    public static void selection(GuiGraphics graphics, int x, int y) {
        // Draws the 64×64 selector texture shrunk into a 32×32 box, starting 4 pixels up and left
        // of the slot.
        graphics.blit(SELECTION, x - 4, y - 4, 32, 32, 0.0F, 0.0F, 64, 64, 64, 64);
        // The hotbar is 182 wide, so its left edge is the screen centre minus 91.
        int hotbarX = graphics.guiWidth() / 2 - 91;
        // Fires once the selector's right side passes 15 pixels before the hotbar's end; for
        // example, with guiWidth 400, hotbarX is 109 and the threshold is 276, so this needs x >
        // 248.
        if (x + 28 > hotbarX + HOTBAR_WIDTH - 15) {
            graphics.pose().pushPose();
            // The raised depth puts the fox pieces in front of the selector drawn just above.
            graphics.pose().translate(0.0F, 0.0F, FOX_FOREGROUND_DEPTH);
            try {
                // Runs inside try/finally so the pushed pose is always popped.
                foxForeground(graphics, hotbarX, y + 1);
            } finally {
                graphics.pose().popPose();
            }
        }
    }

    /**
     * Nine small rectangles that together follow the fox's outline; redrawing only these leaves
     * the rest of the selector visible.
     */
    private static void foxForeground(GuiGraphics graphics, int hotbarX, int hotbarY) {
        foxRegion(graphics, hotbarX, hotbarY, 200, 45, 28, 27);
        foxRegion(graphics, hotbarX, hotbarY, 203, 72, 3, 11);
        foxRegion(graphics, hotbarX, hotbarY, 206, 72, 22, 11);
        foxRegion(graphics, hotbarX, hotbarY, 212, 83, 16, 2);
        foxRegion(graphics, hotbarX, hotbarY, 213, 85, 15, 2);
        foxRegion(graphics, hotbarX, hotbarY, 212, 87, 16, 2);
        foxRegion(graphics, hotbarX, hotbarY, 211, 89, 17, 5);
        foxRegion(graphics, hotbarX, hotbarY, 204, 94, 24, 5);
        foxRegion(graphics, hotbarX, hotbarY, 199, 99, 29, 10);
    }

    private static void foxRegion(GuiGraphics graphics, int hotbarX, int hotbarY,
                                  int u, int v, int width, int height) {
        // Keeps the same mapping as hotbar(), which draws CHERRY at x−3 from u=30 and at y−29 from
        // v=45, giving x+u−33 and y+v−74; each piece therefore lands on the exact pixels it came
        // from, for example u=200 lands at hotbarX+167.
        region(graphics, CHERRY, hotbarX + u - 33, hotbarY + v - 74, u, v, width, height);
    }

    /** Draws the offhand socket and its frame. */
    public static void offhand(GuiGraphics graphics, int itemX, int itemY) {
        // hotbar() calls this at x−26, y+3, so the socket sits left of the first slot, level with
        // the slot row.
        region(graphics, BASE, itemX, itemY, 7, 76, 16, 17);
        region(graphics, CHERRY, itemX - 3, itemY - 21, 4, 55, 26, 41);
    }

    /** Draws the experience bar frame. */
    public static void experienceBackground(GuiGraphics graphics, int x, int y) {
        // The pose is popped in finally because pushExperiencePose leaves it pushed.
        pushExperiencePose(graphics, x, y);
        try {
            // The 16-pixel frame starts 10 pixels above the pose origin, so it wraps the 5-pixel
            // fill drawn at y 0.
            region(graphics, FRAME, 0, -10, 32, 54, 183, 16);
        } finally {
            graphics.pose().popPose();
        }
    }

    /** Draws the fill, scaled from vanilla's 183-pixel bar, and the frame's centre piece. */
    public static void experienceProgress(GuiGraphics graphics, int x, int y, int vanillaWidth) {
        // Maps vanilla's 0–183 width onto the 181-pixel fill and clamps out-of-range input; for
        // example, vanillaWidth 91 gives 91/183 ≈ 0.497, and 0.497 × 181 rounds to 90.
        int width = Math.round(Mth.clamp(vanillaWidth / 183.0F, 0.0F, 1.0F) * 181.0F);
        pushExperiencePose(graphics, x, y);
        try {
            // A width of 0 skips the fill blit entirely.
            if (width > 0) {
                region(graphics, XP, 1, 0, 33, 64, width, 5);
            }
            // The centre piece is drawn after the fill so it covers it.
            region(graphics, FRAME, 80, -10, 112, 54, 24, 10);
        } finally {
            graphics.pose().popPose();
        }
    }

    /**
     * Leaves one extra pose on the stack, which the caller must pop.
     */
    public static void pushExperiencePose(GuiGraphics graphics, int x, int y) {
        graphics.pose().pushPose();
        // (182 − 144) / 2 = 19, and adding the −6 offset moves the bar x+13, so the 144-pixel bar
        // sits centred on the hotbar, nudged left.
        graphics.pose().translate(x + (HOTBAR_WIDTH - EXPERIENCE_WIDTH) / 2.0F + VISUAL_CENTER_OFFSET_X, y, 0.0F);
        graphics.pose().scale(EXPERIENCE_SCALE_X, 1.0F, 1.0F);
    }
}
