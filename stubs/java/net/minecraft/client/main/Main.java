package net.minecraft.client.main;

import com.animatedhearts.ArmorShineRenderer;
import com.animatedhearts.HeartHud;
import com.mojang.blaze3d.platform.Window;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Stand-in client, playing FML's and Minecraft's part: loads the mod as FML does, then reads
 * commands, one a line, from a file or standard input, and prints what each does.
 * Arguments: [--gameDir DIR] [--mods configuration,animatedhearts] [COMMAND_FILE]
 */
public class Main {
    /**
     * Takes only --gameDir, --mods and a command file, any other argument being read as that
     * file's path; Minecraft's Main parses many more launch options and opens a game window.
     */
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = Minecraft.getInstance();
        Window window = minecraft.getWindow();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--gameDir" -> minecraft.gameDirectory = new File(args[++i]);
                // The loaded-mod list comes from this argument, whereas FML fills it from the mod
                // files it finds.
                case "--mods" -> ModList.get().loaded.addAll(List.of(args[++i].split(",")));
                default -> input = Files.newBufferedReader(Path.of(args[i]));
            }
        }

        // The mod class is named outright here; FML finds mod classes by scanning for the @Mod
        // annotation.
        Class<?> modClass = Class.forName("com.cysaria.hud.CysaRiaHud");
        ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value());
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        modBus.post(new FMLClientSetupEvent()).work.forEach(Runnable::run);
        if (ModList.get().isLoaded("animatedhearts")) {
            NeoForge.EVENT_BUS.addListener(HeartHud::onRender);
            NeoForge.EVENT_BUS.addListener(HeartHud::onRenderExperienceBar);
            NeoForge.EVENT_BUS.addListener(ArmorShineRenderer::onRenderArmorPre);
            NeoForge.EVENT_BUS.addListener(ArmorShineRenderer::renderArmorShine);
        }

        int mouseX = 0;
        int mouseY = 0;
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            Screen screen = minecraft.screen;
            try {
                switch (words[0]) {
                    case "size" -> {
                        window.width = Integer.parseInt(words[1]);
                        window.height = Integer.parseInt(words[2]);
                        minecraft.setScreen(screen);
                    }
                    case "world" -> {
                        minecraft.level = new ClientLevel();
                        minecraft.player = new LocalPlayer();
                    }
                    case "leave" -> {
                        minecraft.level = null;
                        minecraft.player = null;
                    }
                    case "player" -> player(minecraft.player, words);
                    case "frame" -> frame(minecraft, window, mouseX, mouseY);
                    case "config" -> minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                            .createScreen(container, screen));
                    case "click" -> screen.mouseClicked(mouseX = Integer.parseInt(words[1]), mouseY = Integer.parseInt(words[2]), 0);
                    case "drag" -> {
                        int x = Integer.parseInt(words[1]);
                        int y = Integer.parseInt(words[2]);
                        screen.mouseDragged(x, y, 0, x - mouseX, y - mouseY);
                        mouseX = x;
                        mouseY = y;
                    }
                    case "release" -> screen.mouseReleased(mouseX = Integer.parseInt(words[1]), mouseY = Integer.parseInt(words[2]), 0);
                    case "escape" -> screen.onClose();
                    default -> System.out.println("  unknown command");
                }
                System.out.println("  screen: " + (minecraft.screen == null ? "none" : minecraft.screen.title.getString()));
            } catch (RuntimeException e) {
                System.out.println("  failed: " + e);
            }
        }
    }

    private static void player(LocalPlayer player, String[] words) {
        for (int i = 1; i < words.length; i++) {
            switch (words[i]) {
                case "spectator", "survival" -> player.spectator = words[i].equals("spectator");
                case "left", "right" -> player.mainArm = HumanoidArm.valueOf(words[i].toUpperCase());
                case "offhand" -> player.offhand = words[++i].equals("none") ? ItemStack.EMPTY : new ItemStack(new Item(words[i]));
                case "riding", "walking" -> player.vehicle = words[i].equals("riding") ? new PlayerRideableJumping() { } : null;
                case "slot" -> player.selected = Integer.parseInt(words[++i]);
                case "xp" -> {
                    player.experienceProgress = Float.parseFloat(words[++i]);
                    player.experienceLevel = Integer.parseInt(words[++i]);
                }
                default -> throw new IllegalArgumentException("unknown player setting " + words[i]);
            }
        }
    }

    /** The HUD when in a world, then the open screen, every draw printed. */
    private static void frame(Minecraft minecraft, Window window, int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(window.width, window.height);
        try {
            if (minecraft.level != null) {
                minecraft.gui.render(graphics, new DeltaTracker() { });
            }
            if (minecraft.screen != null) {
                minecraft.screen.render(graphics, mouseX, mouseY, 0.0F);
            }
        } finally {
            if (!graphics.pose().clear()) {
                System.out.println("  pose stack not empty");
            }
        }
    }
}
