/*
 * Lets the user resize the HUD by dragging any of four corner handles on a frame drawn around the
 * HUD area. Edits change only draftPercent, which HudScale.activePercent reads while this screen
 * is open, so in-game layers rescale live. Only Save persists the value, through
 * CysaRiaHud.saveHudScale; Cancel and onClose just return to the parent screen. mouseClicked picks
 * a corner and snapshots the starting state, mouseDragged recomputes the percent from that
 * snapshot, and mouseReleased ends the drag.
 */
package com.cysaria.hud.client;

import com.cysaria.hud.CysaRiaHud;
import com.cysaria.hud.client.compat.ConfigurationBridge;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;

public final class HudSettingsScreen extends Screen {
    private final ModContainer owner;
    private final Screen parent;
    private int draftPercent;
    /**
     * -1 means no drag is in progress. For values 0 to 3, bit 0 selects the right edge and values
     * 2 and 3 select the bottom edge.
     */
    private int draggedCorner = -1;
    private double dragMouseX;
    private double dragMouseY;
    private double dragCornerX;
    private double dragCornerY;
    /**
     * This is the fitted scale at press time, not the raw percent, so the drag starts from the
     * size that was actually visible.
     */
    private float dragScale;

    public HudSettingsScreen(ModContainer owner, Screen parent) {
        super(Component.translatable("foxycozyhud.settings.title"));
        this.owner = owner;
        this.parent = parent;
        this.draftPercent = CysaRiaHud.hudScalePercent();
    }

    public int draftPercent() {
        return draftPercent;
    }

    @Override
    protected void init() {
        // init runs again on resize, and clearing the corner there drops any drag that was in
        // progress.
        draggedCorner = -1;
        int panelWidth = Math.min(350, this.width - 24);
        int left = (this.width - panelWidth) / 2;
        // Three buttons share the panel with two 6-pixel gaps. A 350-pixel panel gives each button
        // (350 - 12) / 3 = 112 pixels.
        int buttonWidth = (panelWidth - 12) / 3;
        addRenderableWidget(Button.builder(Component.translatable("foxycozyhud.settings.save"), button -> {
            CysaRiaHud.saveHudScale(draftPercent);
            onClose();
        }).bounds(left, 40, buttonWidth, 20).build());
        // Reset changes only the draft; nothing is stored until Save.
        addRenderableWidget(Button.builder(Component.translatable("foxycozyhud.settings.reset"), button ->
                draftPercent = 100).bounds(left + buttonWidth + 6, 40, buttonWidth, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("gui.cancel"), button -> onClose())
                .bounds(left + (buttonWidth + 6) * 2, 40, buttonWidth, 20).build());

        int splitWidth = (panelWidth - 6) / 2;
        // The parent passed here is a new editor, so leaving the config list returns to an editor
        // reloaded from the saved percent, without the unsaved draft.
        addRenderableWidget(Button.builder(Component.translatable("foxycozyhud.settings.other"), button ->
                minecraft.setScreen(new ConfigurationScreen(owner, new HudSettingsScreen(owner, parent)))
        ).bounds(left, 65, CysaRiaHud.configurationAvailable ? splitWidth : panelWidth, 20).build());
        if (CysaRiaHud.configurationAvailable) {
            addRenderableWidget(Button.builder(Component.literal("Configuration"), button ->
                    minecraft.setScreen(ConfigurationBridge.createScreen(parent))
            ).bounds(left + splitWidth + 6, 65, splitWidth, 20).build());
        }
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // No background; render draws its own panel over the preview.
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // With a world loaded, the real HUD layers draw behind this screen, so the mock-up is
        // drawn only when there is no level.
        if (minecraft.level == null) {
            graphics.fill(0, 0, width, height, 0xFF211B26);
            HudPreview.render(graphics, draftPercent);
        }
        renderResizeFrame(graphics, mouseX, mouseY);

        // The header and buttons are hidden while dragging, so they cannot cover the frame.
        if (draggedCorner < 0) {
            graphics.fill(0, 0, width, 91, 0xC0221525);
            graphics.drawCenteredString(font, title, width / 2, 7, 0xFFFFDBED);
            graphics.drawCenteredString(font, Component.translatable("foxycozyhud.settings.hint"), width / 2, 23, 0xFFEEE2EB);
            super.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    private void renderResizeFrame(GuiGraphics graphics, int mouseX, int mouseY) {
        float scale = HudScale.fittedScale(draftPercent, width, height);
        double[] bounds = baseBounds();
        int left = (int) Math.floor(width / 2.0D + bounds[0] * scale);
        int right = (int) Math.ceil(width / 2.0D + bounds[2] * scale);
        int top = (int) Math.floor(height + bounds[1] * scale);
        // The bottom is clamped to height - 4 so the lower handles stay on screen. At scale 1 and
        // height 240, that gives min(236, 238) = 236.
        int bottom = (int) Math.min(height - 4, Math.ceil(height + bounds[3] * scale));
        int color = 0xFFFFBFDE;

        graphics.fill(left, top, right + 1, top + 1, color);
        graphics.fill(left, bottom, right + 1, bottom + 1, color);
        graphics.fill(left, top, left + 1, bottom, color);
        graphics.fill(right, top, right + 1, bottom, color);

        for (int corner = 0; corner < 4; corner++) {
            int x = (corner & 1) == 0 ? left : right;
            int y = corner < 2 ? top : bottom;
            // The ±8 hover box matches the hit area in mouseClicked.
            boolean hovered = Math.abs(mouseX - x) <= 8 && Math.abs(mouseY - y) <= 8;
            graphics.fill(x - 4, y - 4, x + 5, y + 5, 0xFF3C203A);
            graphics.fill(x - 2, y - 2, x + 3, y + 3, hovered || draggedCorner == corner ? 0xFFFFFFFF : color);
        }

        // The label shows the fitted scale, so it can read lower than the draft when the screen
        // size caps it.
        graphics.drawCenteredString(font, Component.translatable("foxycozyhud.settings.size", Math.round(scale * 100.0F)),
                (left + right) / 2, Math.max(2, top - 13), 0xFFFFFFFF);
    }

    private double[] baseBounds() {
        // Bounds are unscaled offsets from the bottom centre. minY is kept as a positive height
        // and negated in the returned array.
        double minX = -122.0D;
        double maxX = 106.0D;
        int minY = HudTextures.lift() + 68;
        int maxY = -2;
        if (minecraft.player != null) {
            // With the main arm on the left, the offhand slot is drawn to the right of the hotbar,
            // so the right edge widens to 146 when that slot holds an item.
            if (minecraft.player.getMainArm() == HumanoidArm.LEFT && !minecraft.player.getOffhandItem().isEmpty()) {
                maxX = 146.0D;
            }
            // The frame grows to cover the tallest stack of status bars recorded in the gui
            // heights, plus 6 pixels.
            minY = Math.max(minY, Math.max(minecraft.gui.leftHeight, minecraft.gui.rightHeight) + 6);
        }
        return new double[]{minX, -minY, maxX, maxY};
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Widgets get the click first, so buttons win over handles that overlap them.
        if (super.mouseClicked(mouseX, mouseY, button)) {
            return true;
        }
        if (button != 0) {
            return false;
        }

        float scale = HudScale.fittedScale(draftPercent, width, height);
        double[] bounds = baseBounds();
        for (int corner = 0; corner < 4; corner++) {
            double vx = (corner & 1) == 0 ? bounds[0] : bounds[2];
            double vy = corner < 2 ? bounds[1] : bounds[3];
            double x = width / 2.0D + vx * scale;
            // This uses the same bottom clamp as the drawn frame, so the hit point matches the
            // visible handle.
            double y = Math.min(height - 4, height + vy * scale);
            if (Math.abs(mouseX - x) <= 8.0D && Math.abs(mouseY - y) <= 8.0D) {
                draggedCorner = corner;
                dragMouseX = mouseX;
                dragMouseY = mouseY;
                // The unscaled corner vector is stored as the direction along which growth is
                // measured.
                dragCornerX = vx;
                dragCornerY = vy;
                dragScale = scale;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (button != 0 || draggedCorner < 0) {
            return super.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
        }

        // The upper bound is the largest fitted percent at 200. The 0.001 nudge keeps a value such
        // as 174.99998 from flooring to 174.
        int maximum = (int) Math.floor(HudScale.fittedScale(200, width, height) * 100.0F + 0.001F);
        // Each event works from the press snapshot rather than adding to the last value, so
        // rounding does not build up over a drag.
        draftPercent = HudResizeGeometry.dragPercent(
                dragScale,
                mouseX - dragMouseX,
                mouseY - dragMouseY,
                dragCornerX,
                dragCornerY,
                maximum
        );
        return true;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (button == 0 && draggedCorner >= 0) {
            draggedCorner = -1;
            return true;
        }
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the HUD is edited.
        return false;
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
