/*
 * Checks, without starting the client, three sets of rules: how far a drag along a corner handle
 * moves the scale, how the fitted scale is bounded, and which vanilla sprite paths are swapped for
 * the mod's own. The sprite test switches the shared CysaRiaHud.ENABLED flag off and restores it,
 * so later tests still run with it on.
 */
package com.cysaria.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cysaria.hud.client.HudResizeGeometry;
import com.cysaria.hud.client.HudScale;
import com.cysaria.hud.client.HudSpriteTextures;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

/** The rules the jobs rest on, with the config at its defaults (bottomLift 16). */
class HudRulesTest {
    @Test
    void dragProjectsOntoTheGrabbedCornerAndClamps() {
        // A drag of half the corner's vector (-61,-42 of -122,-84) is expected to give 150, a full
        // vector with 174 as the last argument gives exactly 174, and a full vector the other way
        // stops at 50.
        assertEquals(150, HudResizeGeometry.dragPercent(1.0F, -61, -42, -122, -84, 200));
        // Travel across the corner's vector changes nothing.
        assertEquals(100, HudResizeGeometry.dragPercent(1.0F, 84, -122, -122, -84, 200));
        assertEquals(174, HudResizeGeometry.dragPercent(1.0F, -122, -84, -122, -84, 174));
        assertEquals(50, HudResizeGeometry.dragPercent(1.0F, 122, 84, -122, -84, 200));
    }

    @Test
    void fittedScaleIsCappedByWidthAndHeight() {
        // Only the outcomes are fixed here: 200 comes out as 1.3 at 320 by 240, 250 as 2.0 at 1000
        // by 240, 100 as 1.0 at a height of 124, and 10 gives 0.5.
        assertEquals(1.3F, HudScale.fittedScale(200, 320, 240), 0.0001F);
        assertEquals(2.0F, HudScale.fittedScale(250, 1000, 240), 0.0001F);
        assertEquals(1.0F, HudScale.fittedScale(100, 1000, 124), 0.0001F);
        assertEquals(0.5F, HudScale.fittedScale(10, 1000, 1000), 0.0001F);
    }

    @Test
    void spritesMapEachHeartTypeAndStatusIconWhileEnabled() {
        // Hearts keep their full or half fill but drop the hardcore and blinking variants, and
        // each heart kind gets its own sprite; air and food keep their names under the mod's
        // namespace, and the empty container stays vanilla.
        assertEquals("foxycozyhud:hud/heart/rosado_full", replace("hud/heart/full"));
        assertEquals("foxycozyhud:hud/heart/dorado_half", replace("hud/heart/absorbing_hardcore_half_blinking"));
        assertEquals("foxycozyhud:hud/heart/veneno_full", replace("hud/heart/poisoned_full_blinking"));
        assertEquals("foxycozyhud:hud/heart/wither_half", replace("hud/heart/withered_hardcore_half"));
        assertEquals("foxycozyhud:hud/heart/congelado_full", replace("hud/heart/frozen_full"));
        assertEquals("foxycozyhud:hud/air_bursting", replace("hud/air_bursting"));
        assertEquals("foxycozyhud:hud/food_half_hunger", replace("hud/food_half_hunger"));
        assertEquals("minecraft:hud/heart/container", replace("hud/heart/container"));
        // ENABLED is static and seen by every test, so the finally block turns it back on even
        // when the assertion fails.
        CysaRiaHud.ENABLED.set(false);
        try {
            assertEquals("minecraft:hud/heart/full", replace("hud/heart/full"));
        } finally {
            CysaRiaHud.ENABLED.set(true);
        }
    }

    /**
     * Builds a minecraft-namespace location from the bare path and compares its namespace:path
     * string.
     */
    private static String replace(String vanilla) {
        return HudSpriteTextures.replace(ResourceLocation.withDefaultNamespace(vanilla)).toString();
    }
}
