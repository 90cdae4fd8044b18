package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

/** Stand-in for NeoForge's configuration screen: lists the mod's config values and returns to its parent. */
public class ConfigurationScreen extends Screen {
    private final ModContainer container;
    private final Screen parent;

    public ConfigurationScreen(ModContainer container, Screen parent) {
        super(Component.literal(container.getModId()));
        this.container = container;
        this.parent = parent;
    }

    /**
     * Only draws each value as a line of text; NeoForge's screen lists the values as widgets that
     * can be edited.
     */
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int y = 8;
        for (var spec : container.configs) {
            for (var value : spec.values) {
                String label = Component.translatable(container.getModId() + ".configuration." + value.path).getString();
                graphics.drawString(font, label + ": " + value.get(), 8, y += 12, 0xFFFFFF, true);
            }
        }
        super.render(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
