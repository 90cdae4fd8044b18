/*
 * Registers VisualHudConfig with the Configuration library as JSON, then reads the HUD scale,
 * writes it back to client storage and builds its settings screen. register must run first: until
 * it does, holder is null and scalePercent and saveScale fail.
 */
package com.cysaria.hud.client.compat;

import dev.toma.configuration.Configuration;
import dev.toma.configuration.client.ConfigurationClient;
import dev.toma.configuration.config.ConfigHolder;
import dev.toma.configuration.config.format.ConfigFormats;
import dev.toma.configuration.config.io.ConfigIO;

import net.minecraft.client.gui.screens.Screen;

/**
 * The single contact with Configuration's API.
 */
public final class ConfigurationBridge {

    private static ConfigHolder<VisualHudConfig> holder;

    private ConfigurationBridge() {
    }

    public static void register() {
        holder = Configuration.registerConfig(VisualHudConfig.class, ConfigFormats.JSON);
    }

    public static int scalePercent() {
        return holder.getConfigInstance().hudScalePercent;
    }

    public static void saveScale(int percent) {
        // The key must match the field name in VisualHudConfig, otherwise orElseThrow throws. The
        // value is set and then persisted in the same call.
        holder.getConfigValue("hudScalePercent", Integer.class).orElseThrow().setValue(percent);
        ConfigIO.saveClientValues(holder);
    }

    public static Screen createScreen(Screen parent) {
        return ConfigurationClient.getConfigScreen(VisualHudConfig.class, parent);
    }
}
