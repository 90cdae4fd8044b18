package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for Minecraft's text component. Translations come from the one language file there
 * is, the mod's en_us.json; a missing key shows as itself.
 */
public class Component {
    @SuppressWarnings("unchecked")
    private static final Map<String, String> LANGUAGE = new Gson().fromJson(new InputStreamReader(
            Component.class.getResourceAsStream("/assets/foxycozyhud/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);

    private final String text;
    /** Null for a literal. */
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public String getString() {
        return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args);
    }
}
