/*
 * Each registered spec loads from config/MODID-TYPE.toml in the game directory and joins configs;
 * extension points are kept one per type.
 */
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Stand-in for FML's mod container: its configs, loaded from config/MODID-TYPE.toml in the game
 * directory, and its extension points.
 */
public class ModContainer {
    public final List<ModConfigSpec> configs = new ArrayList<>();
    private final String modId;
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.load(Minecraft.getInstance().gameDirectory.toPath()
                .resolve("config/" + modId + "-" + type.name().toLowerCase() + ".toml"));
        configs.add(spec);
    }

    public <T extends IExtensionPoint> void registerExtensionPoint(Class<T> type, T extension) {
        extensions.put(type, extension);
    }

    public <T extends IExtensionPoint> Optional<T> getCustomExtension(Class<T> type) {
        return Optional.ofNullable(type.cast(extensions.get(type)));
    }
}
