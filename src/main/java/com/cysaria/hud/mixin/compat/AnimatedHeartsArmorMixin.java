package com.cysaria.hud.mixin.compat;

import com.cysaria.hud.CysaRiaHud;
import com.cysaria.hud.client.HudTextures;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Raises AnimatedHearts' armour row by the status lift. Only the base vertical coordinate is
 * changed; everything else stays with AnimatedHearts.
 */
@Pseudo
@Mixin(targets = "com.animatedhearts.ArmorShineRenderer", remap = false)
public abstract class AnimatedHeartsArmorMixin {

    /**
     * statusLift() adds 13 even when the layout is disabled, so the check is needed to leave 39
     * untouched in that case.
     */
    @ModifyConstant(method = {"onRenderArmorPre", "renderArmorShine"}, constant = @Constant(intValue = 39))
    private static int foxycozyhud$raiseArmorRow(int original) {
        return CysaRiaHud.ENABLED.get() ? original + HudTextures.statusLift() : original;
    }
}
