/*
 * Registration loads config/FILENAME.json into a holder kept by class in HOLDERS, then rewrites
 * that file.
 */
package dev.toma.configuration;

import dev.toma.configuration.config.Config;
import dev.toma.configuration.config.ConfigHolder;
import dev.toma.configuration.config.format.ConfigFormats;
import dev.toma.configuration.config.io.ConfigIO;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

/** Stand-in for the Configuration mod's entry point: registers a @Config class and loads its JSON file. */
public final class Configuration {
    public static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T> ConfigHolder<T> registerConfig(Class<T> type, ConfigFormats format) {
        ConfigHolder<T> holder = new ConfigHolder<>(type, Minecraft.getInstance().gameDirectory.toPath()
                .resolve("config/" + type.getAnnotation(Config.class).filename() + ".json"));
        HOLDERS.put(type, holder);
        ConfigIO.saveClientValues(holder);
        return holder;
    }
}
