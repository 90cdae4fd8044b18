/*
 * Maps vanilla heart and status sprite ids to this mod's replacements. replace returns the mapped
 * id while ENABLED is on, and returns its input otherwise. The table is built once at class load
 * by createSprites and frozen with Map.copyOf.
 */
package com.cysaria.hud.client;

import com.cysaria.hud.CysaRiaHud;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class HudSpriteTextures {
    private static final Map<ResourceLocation, ResourceLocation> SPRITES = createSprites();

    private HudSpriteTextures() {
    }

    public static ResourceLocation replace(ResourceLocation original) {
        ResourceLocation replacement = SPRITES.get(original);
        // Unmapped ids and the disabled state both pass the input through unchanged.
        return replacement != null && CysaRiaHud.ENABLED.get() ? replacement : original;
    }

    private static Map<ResourceLocation, ResourceLocation> createSprites() {
        Map<ResourceLocation, ResourceLocation> sprites = new HashMap<>();
        // An empty prefix covers normal hearts. Each call adds eight keys (two amounts, two modes,
        // two blink states) that point at two replacements; for example,
        // hud/heart/hardcore_half_blinking maps to hud/heart/rosado_half in this mod's namespace.
        addType(sprites, "", "rosado");
        addType(sprites, "absorbing_", "dorado");
        addType(sprites, "poisoned_", "veneno");
        addType(sprites, "withered_", "wither");
        addType(sprites, "frozen_", "congelado");

        String[] statusNames = {
                "food_empty", "food_half", "food_full",
                "food_empty_hunger", "food_half_hunger", "food_full_hunger",
                "armor_empty", "armor_half", "armor_full",
                "air", "air_bursting"
        };
        // Status sprites keep their path and move to this mod's namespace.
        for (String name : statusNames) {
            sprites.put(
                    ResourceLocation.withDefaultNamespace("hud/" + name),
                    ResourceLocation.fromNamespaceAndPath(CysaRiaHud.MOD_ID, "hud/" + name)
            );
        }

        return Map.copyOf(sprites);
    }

    private static void addType(
            Map<ResourceLocation, ResourceLocation> sprites,
            String typePrefix,
            String replacementType
    ) {
        // Only the full and half heart variants are mapped, so container sprites are returned
        // unchanged.
        for (String amount : new String[]{"full", "half"}) {
            ResourceLocation replacement = ResourceLocation.fromNamespaceAndPath(
                    CysaRiaHud.MOD_ID,
                    "hud/heart/" + replacementType + "_" + amount
            );
            for (String mode : new String[]{"", "hardcore_"}) {
                for (String blink : new String[]{"", "_blinking"}) {
                    sprites.put(
                            ResourceLocation.withDefaultNamespace("hud/heart/" + typePrefix + mode + amount + blink),
                            replacement
                    );
                }
            }
        }
    }
}
