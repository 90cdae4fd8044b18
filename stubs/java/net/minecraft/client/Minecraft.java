package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for Minecraft's client singleton: the state the mod reads, and screen switching. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    public File gameDirectory = new File(".");
    private final Window window = new Window();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public void setScreen(Screen screen) {
        // Null only clears the screen here; vanilla opens the title screen instead when no level
        // is loaded.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.width, window.height);
        }
    }
}
