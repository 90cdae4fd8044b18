package com.cysaria.hud.mixin;

import com.cysaria.hud.client.HudSpriteTextures;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(GuiGraphics.class)
public abstract class GuiGraphicsMixin {

    /** Every HUD sprite passes through here, so vanilla hearts, food, armour and air become the mod's. */
    @ModifyVariable(method = "blitSprite(Lnet/minecraft/resources/ResourceLocation;IIII)V", at = @At("HEAD"), argsOnly = true)
    private ResourceLocation foxycozyhud$replaceSprite(ResourceLocation sprite) {
        return HudSpriteTextures.replace(sprite);
    }
}
