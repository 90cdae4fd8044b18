package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for NeoForge's config spec. The file holds TOML "key = value" lines under "#" comments;
 * a value missing, unreadable or out of range is corrected to its default on load, and the file
 * is written back.
 */
public class ModConfigSpec {
    public final List<ConfigValue<?>> values;
    private Path file;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load(Path file) {
        this.file = file;
        Map<String, String> read = new HashMap<>();
        try {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    // Only flat key = value lines are read and section headers are skipped, unlike
                    // NeoForge, which parses full TOML and nests keys under their sections.
                    String[] pair = line.split("=", 2);
                    if (pair.length == 2 && !line.startsWith("#")) {
                        read.put(pair[0].trim(), pair[1].trim());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        values.forEach(value -> value.load(read.get(value.path)));
        save();
    }

    public void save() {
        StringBuilder text = new StringBuilder();
        values.forEach(value -> text.append('#').append(value.comment).append('\n')
                .append(value.path).append(" = ").append(value.get()).append('\n'));
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, comment, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, comment + "\n#Range: " + min + " ~ " + max, defaultValue, min, max));
        }

        private <T extends ConfigValue<?>> T add(T value) {
            values.add(value);
            comment = "";
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        public final String path;
        final String comment;
        private final T defaultValue;
        /** The value written in the file, or null when it is not a valid one. */
        private final Function<String, T> parser;
        private T value;

        ConfigValue(String path, String comment, T defaultValue, Function<String, T> parser) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.parser = parser;
            this.value = defaultValue;
        }

        void load(String text) {
            T parsed;
            try {
                parsed = parser.apply(String.valueOf(text));
            } catch (NumberFormatException e) {
                parsed = null;
            }
            value = parsed == null ? defaultValue : parsed;
        }

        /**
         * Gives the default before load here; NeoForge's get throws an IllegalStateException until
         * the config is loaded.
         */
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue, text -> text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue, text -> {
                int number = Integer.parseInt(text);
                return number >= min && number <= max ? number : null;
            });
        }
    }
}
