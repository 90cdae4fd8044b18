/*
 * The config screen draws the registered config instance as one line of JSON and returns to the
 * parent screen when closed.
 */
package dev.toma.configuration.client;

import com.google.gson.Gson;

import dev.toma.configuration.Configuration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Stand-in for the Configuration mod's screens: one that shows the config's values and returns to its parent. */
public final class ConfigurationClient {
    public static Screen getConfigScreen(Class<?> type, Screen parent) {
        Object config = Configuration.HOLDERS.get(type).getConfigInstance();
        return new Screen(Component.literal(type.getSimpleName())) {
            @Override
            public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
                graphics.drawString(font, new Gson().toJson(config), 8, 20, 0xFFFFFF, true);
                super.render(graphics, mouseX, mouseY, partialTick);
            }

            @Override
            public void onClose() {
                minecraft.setScreen(parent);
            }
        };
    }
}
