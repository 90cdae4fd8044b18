package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for FML's mod list: the other mods the stand-in client was started with. */
public class ModList {
    private static final ModList INSTANCE = new ModList();

    public final Set<String> loaded = new HashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }
}
