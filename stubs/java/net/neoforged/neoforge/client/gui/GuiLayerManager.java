package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Stand-in for NeoForge's GuiLayerManager: named HUD layers, each wrapped in its Pre and Post events. */
public class GuiLayerManager {
    private final List<NamedLayer> layers = new ArrayList<>();

    public GuiLayerManager add(ResourceLocation name, LayeredDraw.Layer layer) {
        layers.add(new NamedLayer(name, layer));
        return this;
    }

    /**
     * No pose push and pop around the layers here, so the z steps stay in the pose; Minecraft's
     * layered draw pops them afterwards.
     */
    public void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        renderInner(graphics, deltaTracker);
    }

    private void renderInner(GuiGraphics graphics, DeltaTracker deltaTracker) {
        for (NamedLayer layer : layers) {
            ResourceLocation name = layer.name();
            if (!NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(name, graphics)).isCanceled()) {
                layer.layer().render(graphics, deltaTracker);
            }
            NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(name, graphics));
            // Each layer draws in front of the one before.
            graphics.pose().translate(0.0F, 0.0F, 200.0F);
        }
    }

    public record NamedLayer(ResourceLocation name, LayeredDraw.Layer layer) {
    }
}
