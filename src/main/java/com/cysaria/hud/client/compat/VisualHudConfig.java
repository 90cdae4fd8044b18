/*
 * Holds the client HUD scale setting, shown as a percent slider limited to 50–200, with 100 as the
 * default; the field is volatile, so any thread that reads it sees the latest write.
 */
package com.cysaria.hud.client.compat;

import dev.toma.configuration.config.Config;
import dev.toma.configuration.config.Configurable;

@Config(id = "foxycozyhud_visual", group = "foxycozyhud", filename = "foxycozyhud-visual")
public final class VisualHudConfig {
    @Configurable
    @Configurable.Range(min = 50, max = 200)
    @Configurable.Gui.Slider
    @Configurable.Gui.NumberFormat("0' %'")
    @Configurable.Comment(value = "Scale of the complete HUD. 100% is the original size. Applies without restarting.",
            localize = true)
    public volatile int hudScalePercent = 100;
}
