/*
 * Overwrites the holder's file, creating its folders, with the instance as pretty-printed JSON.
 */
package dev.toma.configuration.config.io;

import com.google.gson.GsonBuilder;

import dev.toma.configuration.config.ConfigHolder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/** Stand-in for the Configuration mod's file writer. */
public final class ConfigIO {
    public static void saveClientValues(ConfigHolder<?> holder) {
        try {
            Files.createDirectories(holder.file.getParent());
            Files.writeString(holder.file, new GsonBuilder().setPrettyPrinting().create().toJson(holder.getConfigInstance()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
