/*
 * Declares the client-only mod entry point. It builds a client config spec with an on/off switch,
 * a hotbar lift in the range 16–60 and a scale percent in the range 50–200, then registers that
 * spec and a factory for the settings screen. The HUD scale is read and written through one of two
 * backends, chosen once in the constructor: the Configuration bridge when a mod with id
 * "configuration" is loaded, otherwise this spec's own value. Before the vanilla hotbar layer
 * draws, a game-bus listener raises the gui's left and right status heights by the status lift.
 */
package com.cysaria.hud;

import com.cysaria.hud.client.HudSettingsScreen;
import com.cysaria.hud.client.HudTextures;
import com.cysaria.hud.client.compat.ConfigurationBridge;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = CysaRiaHud.MOD_ID, dist = Dist.CLIENT)
public final class CysaRiaHud {

    public static final String MOD_ID = "foxycozyhud";

    public static final ModConfigSpec.BooleanValue ENABLED;
    public static final ModConfigSpec.IntValue BOTTOM_LIFT;
    public static final ModConfigSpec.IntValue HUD_SCALE_PERCENT;

    /**
     * Written once in the constructor and false before it runs. hudScalePercent, saveHudScale and
     * the settings screen all read it to pick between the two backends.
     */
    public static boolean configurationAvailable;

    private static final ModConfigSpec CONFIG;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        ENABLED = builder
                .comment("Activa las texturas y la distribucion del HUD.")
                .define("enabled", true);

        BOTTOM_LIFT = builder
                .comment("Cuanto se eleva la hotbar para dejar visible la cola del zorro, en pixeles de GUI.")
                .defineInRange("bottomLift", 16, 16, 60);

        HUD_SCALE_PERCENT = builder
                .comment("Tamano del HUD en porcentaje cuando Configuration no esta instalado.")
                .defineInRange("hudScalePercent", 100, 50, 200);

        // The spec is built only after all three values are defined. This same object is
        // registered and later saved by saveHudScale.
        CONFIG = builder.build();
    }

    public CysaRiaHud(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, CONFIG);
        // The bridge's register is only called when that mod is loaded, so nothing touches it
        // otherwise.
        configurationAvailable = ModList.get().isLoaded("configuration");
        if (configurationAvailable) {
            ConfigurationBridge.register();
        }

        // The same factory is registered twice: here right away, and again on the main thread
        // through enqueueWork during client setup.
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (target, parent) -> new HudSettingsScreen(target, parent));
        modBus.addListener((FMLClientSetupEvent event) -> event.enqueueWork(() ->
                container.registerExtensionPoint(IConfigScreenFactory.class,
                        (target, parent) -> new HudSettingsScreen(target, parent))));

        // This goes on NeoForge.EVENT_BUS rather than the mod bus, because GUI layer render events
        // are posted on the game bus.
        NeoForge.EVENT_BUS.addListener(CysaRiaHud::makeRoomForArtwork);
    }

    public static int hudScalePercent() {
        // Once the bridge is detected, the spec's own hudScalePercent value is ignored for reads.
        return configurationAvailable ? ConfigurationBridge.scalePercent() : HUD_SCALE_PERCENT.get();
    }

    public static void saveHudScale(int percent) {
        // Both backends get the same 50–200 clamp, so 250 is stored as 200 and 10 as 50.
        int clamped = Math.max(50, Math.min(200, percent));
        if (configurationAvailable) {
            ConfigurationBridge.saveScale(clamped);
        } else {
            HUD_SCALE_PERCENT.set(clamped);
            // set only changes the in-memory value; save writes the client config file.
            CONFIG.save();
        }
    }

    private static void makeRoomForArtwork(RenderGuiLayerEvent.Pre event) {
        Minecraft minecraft = Minecraft.getInstance();
        // It returns early when disabled, with no player (for example on the title screen), for
        // spectators, and for every layer except the hotbar, so the heights grow at one point in
        // the frame.
        if (!ENABLED.get()
                || minecraft.player == null
                || minecraft.player.isSpectator()
                || !event.getName().equals(VanillaGuiLayers.HOTBAR)) {
            return;
        }

        // Both status columns get the same extra height.
        minecraft.gui.leftHeight += HudTextures.statusLift();
        minecraft.gui.rightHeight += HudTextures.statusLift();
    }
}
