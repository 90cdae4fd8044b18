/*
 * Converts a corner drag into a HUD scale percent, measured along the direction of the grabbed
 * corner.
 */
package com.cysaria.hud.client;

public final class HudResizeGeometry {
    private HudResizeGeometry() {
    }

    public static int dragPercent(
            float initialScale,
            double mouseDeltaX,
            double mouseDeltaY,
            double grabbedCornerX,
            double grabbedCornerY,
            int maximumPercent
    ) {
        double cornerDistanceSquared = grabbedCornerX * grabbedCornerX + grabbedCornerY * grabbedCornerY;
        // Project the cursor travel onto the pulled corner.
        double growth = (mouseDeltaX * grabbedCornerX + mouseDeltaY * grabbedCornerY) / cornerDistanceSquared;
        // For example, with the corner at (-122, -84) and the mouse moved by (-12.2, -8.4), growth
        // is 2194 / 21940 = 0.1, so a start scale of 1.0 gives 110.
        int requested = (int) Math.round((initialScale + growth) * 100.0D);
        // The lower bound is fixed at 50, while the upper bound is supplied by the caller.
        return Math.max(50, Math.min(maximumPercent, requested));
    }
}
