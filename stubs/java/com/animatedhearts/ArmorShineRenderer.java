/*
 * Draws a fixed armour sprite before the armour layer and a shine sprite after it, each an 81 by 9
 * strip 91 px left of centre and 39 px above the bottom.
 */
package com.animatedhearts;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/** Stand-in for AnimatedHearts' armour listeners: its armour row, then the shine over it. */
public final class ArmorShineRenderer {
    public static void onRenderArmorPre(RenderGuiLayerEvent.Pre event) {
        if (event.getName().equals(VanillaGuiLayers.ARMOR_LEVEL)) {
            GuiGraphics graphics = event.getGuiGraphics();
            graphics.blitSprite(ResourceLocation.fromNamespaceAndPath("animatedhearts", "armor"),
                    graphics.guiWidth() / 2 - 91, graphics.guiHeight() - 39, 81, 9);
        }
    }

    public static void renderArmorShine(RenderGuiLayerEvent.Post event) {
        if (event.getName().equals(VanillaGuiLayers.ARMOR_LEVEL)) {
            GuiGraphics graphics = event.getGuiGraphics();
            graphics.blitSprite(ResourceLocation.fromNamespaceAndPath("animatedhearts", "armor_shine"),
                    graphics.guiWidth() / 2 - 91, graphics.guiHeight() - 39, 81, 9);
        }
    }
}
