/*
 * Brackets each GUI layer that NeoForge's renderInner draws with HudScale scaling. When the loop
 * reads a layer's name, HudScale.begin decides whether to start scaling for that layer, and the
 * flag records the result. The flag is cleared through restore at the translate that renderInner
 * calls, and in a finally around the whole method, so an exception cannot leave scaling active.
 */
package com.cysaria.hud.mixin;

import com.cysaria.hud.client.HudScale;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.gui.GuiLayerManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(GuiLayerManager.class)
public abstract class GuiLayerManagerMixin {

    @Unique
    private boolean foxycozyhud$scaledLayer;

    @WrapOperation(method = "renderInner", at = @At(
            value = "INVOKE",
            target = "Lnet/neoforged/neoforge/client/gui/GuiLayerManager$NamedLayer;name()Lnet/minecraft/resources/ResourceLocation;"))
    private ResourceLocation foxycozyhud$beginLayer(
            GuiLayerManager.NamedLayer layer,
            Operation<ResourceLocation> original,
            @Local(argsOnly = true) GuiGraphics graphics) {
        ResourceLocation name = original.call(layer);
        // Starts a new scale only when none is active, so each begin is matched by exactly one
        // end.
        if (!foxycozyhud$scaledLayer) {
            foxycozyhud$scaledLayer = HudScale.begin(graphics, name);
        }
        return name;
    }

    @WrapOperation(method = "renderInner", at = @At(
            value = "INVOKE",
            target = "Lcom/mojang/blaze3d/vertex/PoseStack;translate(FFF)V"))
    private void foxycozyhud$endLayer(
            PoseStack pose,
            float x,
            float y,
            float z,
            Operation<Void> original,
            @Local(argsOnly = true) GuiGraphics graphics) {
        // Ends the current layer's scaling before the original translate runs.
        foxycozyhud$restore(graphics);
        original.call(pose, x, y, z);
    }

    @WrapMethod(method = "renderInner")
    private void foxycozyhud$restoreOnFailure(
            GuiGraphics graphics,
            DeltaTracker delta,
            Operation<Void> original) {
        try {
            original.call(graphics, delta);
        } finally {
            // Catches the case where renderInner exits, normally or by exception, while a layer is
            // still scaled.
            foxycozyhud$restore(graphics);
        }
    }

    @Unique
    private void foxycozyhud$restore(GuiGraphics graphics) {
        if (foxycozyhud$scaledLayer) {
            // Clearing the flag first means a second restore call, from the translate hook or the
            // finally, does not call end again.
            foxycozyhud$scaledLayer = false;
            HudScale.end(graphics);
        }
    }
}
