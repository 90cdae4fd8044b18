/*
 * The instance is read once, from the file by Gson, or from the no-argument constructor when the
 * file is absent; getConfigValue gives a reflective setter for a public field, or empty.
 */
package dev.toma.configuration.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

/** Stand-in for the Configuration mod's holder: one instance of the config class, read from its file. */
public class ConfigHolder<T> {
    public final Path file;
    private final T instance;

    public ConfigHolder(Class<T> type, Path file) {
        this.file = file;
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    instance = new Gson().fromJson(reader, type);
                }
            } else {
                instance = type.getConstructor().newInstance();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public T getConfigInstance() {
        return instance;
    }

    public <V> Optional<Value<V>> getConfigValue(String field, Class<V> type) {
        try {
            Field target = instance.getClass().getField(field);
            return Optional.of(value -> {
                try {
                    target.set(instance, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (NoSuchFieldException e) {
            return Optional.empty();
        }
    }

    public interface Value<V> {
        void setValue(V value);
    }
}
