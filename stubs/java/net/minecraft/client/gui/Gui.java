package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.gui.GuiLayerManager;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Stand-in for Minecraft's Gui: the vanilla HUD layers the mod acts on, in vanilla order, drawn
 * through NeoForge's GuiLayerManager. Status rows stack up from leftHeight and rightHeight.
 */
public class Gui {
    public int leftHeight;
    public int rightHeight;
    public final GuiLayerManager layers = new GuiLayerManager();
    private final Minecraft minecraft;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
        layers.add(VanillaGuiLayers.HOTBAR, this::renderItemHotbar);
        layers.add(VanillaGuiLayers.EXPERIENCE_BAR, (graphics, delta) -> {
            // Here only a jumpable vehicle hides the bar; vanilla also hides it in game modes
            // without experience, such as creative.
            if (minecraft.player.jumpableVehicle() == null) {
                renderExperienceBar(graphics, graphics.guiWidth() / 2 - 91);
            }
        });
        layers.add(VanillaGuiLayers.PLAYER_HEALTH, (graphics, delta) -> renderRow(graphics, true, "heart/full"));
        layers.add(VanillaGuiLayers.ARMOR_LEVEL, (graphics, delta) -> renderRow(graphics, true, "armor_full"));
        layers.add(VanillaGuiLayers.FOOD_LEVEL, (graphics, delta) -> renderRow(graphics, false, "food_full"));
        layers.add(VanillaGuiLayers.EXPERIENCE_LEVEL, this::renderExperienceLevel);
        layers.add(VanillaGuiLayers.CHAT, (graphics, delta) ->
                graphics.drawString(minecraft.font, "<chat>", 2, graphics.guiHeight() - 48, 0xFFFFFF, true));
    }

    public void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        leftHeight = 39;
        rightHeight = 39;
        layers.render(graphics, deltaTracker);
    }

    /** A row of ten icons, hearts and armour from the left end of the hotbar, food from the right. */
    private void renderRow(GuiGraphics graphics, boolean left, String sprite) {
        int y = graphics.guiHeight() - (left ? leftHeight : rightHeight);
        // This stub draws ten full icons in any game mode; vanilla draws these rows only when the
        // player can be hurt, sizes them from health, armour and food, and skips armour at zero.
        for (int i = 0; i < 10; i++) {
            int x = left ? graphics.guiWidth() / 2 - 91 + i * 8 : graphics.guiWidth() / 2 + 91 - 9 - i * 8;
            graphics.blitSprite(ResourceLocation.withDefaultNamespace("hud/" + sprite), x, y, 9, 9);
        }
        if (left) {
            leftHeight += 10;
        } else {
            rightHeight += 10;
        }
    }

    private void renderItemHotbar(GuiGraphics graphics, DeltaTracker deltaTracker) {
        LocalPlayer player = minecraft.player;
        int x = graphics.guiWidth() / 2 - 91;
        int y = graphics.guiHeight() - 22;
        graphics.blitSprite(ResourceLocation.withDefaultNamespace("hud/hotbar"), x, y, 182, 22);
        graphics.blitSprite(ResourceLocation.withDefaultNamespace("hud/hotbar_selection"), x - 1 + player.selected * 20, y - 1, 24, 23);
        // The offhand slot sits on the side opposite the main arm.
        boolean offhandLeft = player.getMainArm() == HumanoidArm.RIGHT;
        if (!player.getOffhandItem().isEmpty()) {
            graphics.blitSprite(ResourceLocation.withDefaultNamespace(offhandLeft ? "hud/hotbar_offhand_left" : "hud/hotbar_offhand_right"),
                    offhandLeft ? x - 29 : x + 182, y - 1, 29, 24);
        }
        for (int i = 0; i < player.items.length; i++) {
            renderSlot(graphics, x + 3 + i * 20, y + 3, player.items[i]);
        }
        if (!player.getOffhandItem().isEmpty()) {
            renderSlot(graphics, offhandLeft ? x - 26 : x + 192, y + 3, player.getOffhandItem());
        }
    }

    private void renderSlot(GuiGraphics graphics, int x, int y, ItemStack stack) {
        graphics.renderItem(stack, x, y);
        graphics.renderItemDecorations(minecraft.font, stack, x, y);
    }

    private void renderExperienceBar(GuiGraphics graphics, int x) {
        int width = (int) (minecraft.player.experienceProgress * 183.0F);
        int y = graphics.guiHeight() - 29;
        graphics.blitSprite(ResourceLocation.withDefaultNamespace("hud/experience_bar_background"), x, y, 182, 5);
        // Vanilla draws this bar only when getXpNeededForNextLevel is above zero; this stub has no
        // such check.
        if (width > 0) {
            graphics.blitSprite(ResourceLocation.withDefaultNamespace("hud/experience_bar_progress"), 182, 5, 0, 0, x, y, width, 5);
        }
    }

    /** The level number, outlined by four black copies. */
    private void renderExperienceLevel(GuiGraphics graphics, DeltaTracker deltaTracker) {
        int level = minecraft.player.experienceLevel;
        if (level > 0 && minecraft.player.jumpableVehicle() == null) {
            String text = String.valueOf(level);
            int x = (graphics.guiWidth() - minecraft.font.width(text)) / 2;
            int y = graphics.guiHeight() - 35;
            graphics.drawString(minecraft.font, text, x + 1, y, 0, false);
            graphics.drawString(minecraft.font, text, x - 1, y, 0, false);
            graphics.drawString(minecraft.font, text, x, y + 1, 0, false);
            graphics.drawString(minecraft.font, text, x, y - 1, 0, false);
            graphics.drawString(minecraft.font, text, x, y, 0x80FF20, false);
        }
    }
}
