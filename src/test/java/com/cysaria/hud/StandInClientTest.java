package com.cysaria.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/** Runs the stand-in client as a user would, in a fresh game directory, and reads what it prints. */
class StandInClientTest {
    /**
     * Prefix of the printed line for a replaced full heart; each test appends the position it
     * expects.
     */
    private static final String HEART = "sprite foxycozyhud:hud/heart/rosado_full at ";
    /** The settings screen's top-left handle with no world, dragged by its own vector, then Save. */
    private static final String DRAG_AND_SAVE = "config\nclick 91 156\ndrag -31 72\nrelease -31 72\nclick 50 50\n";

    /**
     * JUnit gives each test its own empty directory, so a test's first run starts with no config
     * files.
     */
    @TempDir
    Path dir;
    /**
     * JUnit builds a new instance for each test by default, so the switch made in
     * scaledFrameWithAppleSkin stays inside one test.
     */
    private String mainClass = Main.class.getName();

    private String run(String commands, String... args) throws Exception {
        Files.writeString(dir.resolve("commands"), commands);
        // Extra arguments such as --mods go first, and the path of the command script comes last,
        // after --gameDir.
        List<String> all = new ArrayList<>(List.of(args));
        all.addAll(List.of("--gameDir", dir.toString(), dir.resolve("commands").toString()));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output goes to a buffer with auto-flush on, and System.out is put back in finally so
        // that a failing launch does not keep capturing later output.
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.launch(mainClass, all.toArray(String[]::new));
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    private void config(String toml) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // Files.writeString truncates the file, so each call replaces the whole config rather than
        // adding keys.
        Files.writeString(dir.resolve("config/foxycozyhud-client.toml"), toml);
    }

    private String saved(String file) throws Exception {
        return Files.readString(dir.resolve("config/" + file));
    }

    @Test
    void configFileIsCreatedWithDefaultsAndReadOnTheNextStart() throws Exception {
        // An empty script is enough for the client to write the default config.
        run("");
        String toml = saved("foxycozyhud-client.toml");
        assertTrue(toml.contains("enabled = true\n") && toml.contains("bottomLift = 16\n") && toml.contains("hudScalePercent = 100\n"), toml);
        // A lift of 30 instead of 16 moves the hotbar art up by 14 more, from y 173 to 159.
        config("bottomLift = 30\n");
        assertTrue(run("world\nframe\n").contains("blit foxycozyhud:textures/gui/cherry_hotbar.png at 119.0,159.0 "));
    }

    @Test
    void frameDrawsTheModsArtworkAtTheRaisedPlaces() throws Exception {
        String frame = run("world\nplayer slot 8 left offhand shield\nframe\n");
        for (String draw : List.of("cherry_hotbar.png at 119.0,173.0 size 198.0x64.0", "seleccion.png at 277.0,197.0",
                "cherry_hotbar.png at 289.0,173.0 size 28.0x27.0", "hotbar_base.png at 314.0,205.0", "bar_frame.png at 135.0,182.0",
                "xp_fill.png at 135.8,192.0")) {
            assertTrue(frame.contains("blit foxycozyhud:textures/gui/" + draw), draw);
        }
        // The level text's y is vanilla's 240 - 35 = 205, raised by the lift and 6 more to 183.
        assertTrue(frame.contains("item shield at 314.0,205.0") && frame.contains("text \"27\" #80ff20 at 201.0,183.0"));
        assertTrue(frame.contains(HEART + "122.0,172.0"));
    }

    @Test
    void experienceFillMapsTheVanillaWidthOntoTheFrame() throws Exception {
        // Vanilla's width is the progress times 183, cut to an int, so 0 gives 0, 0.503 gives 92,
        // and 1 and 3 give 183 and 549. The expected fills are 71.6 for 92 and 142.4 for both
        // larger widths, and the empty bar prints no fill line, so only three lines match.
        String frames = run("world\nplayer xp 0 1\nframe\nplayer xp 0.503 1\nframe\nplayer xp 1 1\nframe\nplayer xp 3 1\nframe\n");
        List<String> fills = frames.lines().filter(line -> line.contains("xp_fill.png at 135.8,192.0"))
                .map(line -> line.substring(line.lastIndexOf(' ') + 1)).toList();
        assertEquals(List.of("71.6x5.0", "142.4x5.0", "142.4x5.0"), fills);
        // The frame's centre piece shows with an empty bar too.
        assertEquals(4, frames.lines().filter(line -> line.contains("bar_frame.png at 198.0,182.0 size 18.9x10.0")).count());
    }

    @Test
    void statusRowsAndScaleFollowTheArtworkOnlyWhenEnabledAndNotSpectating() throws Exception {
        assertTrue(run("world\nframe\n").contains(HEART + "122.0,172.0"));
        config("hudScalePercent = 150\n");
        // Spectating leaves the hearts at vanilla's 122,201 and 9 by 9, even with a scale of 150.
        assertTrue(run("world\nplayer spectator\nframe\n").contains(HEART + "122.0,201.0 size 9.0x9.0"));
        // The scale is written again because config replaces the whole file.
        config("enabled = false\nhudScalePercent = 150\n");
        String vanilla = run("world\nframe\n");
        // When disabled, the sprites keep their vanilla names, positions and size despite the
        // scale.
        assertTrue(vanilla.contains("sprite minecraft:hud/heart/full at 122.0,201.0 size 9.0x9.0"), vanilla);
        assertTrue(vanilla.contains("sprite minecraft:hud/hotbar at 122.0,218.0") && vanilla.contains("sprite minecraft:hud/experience_bar_progress"));
    }

    /**
     * Sets a scale of 150 and launches with AppleSkin's two extra layers.
     */
    private String scaledFrameWithAppleSkin() throws Exception {
        config("hudScalePercent = 150\n");
        mainClass = WithAppleSkin.class.getName();
        return run("world\nframe\n");
    }

    @Test
    void hudLayersAreScaledAboutTheBottomCentre() throws Exception {
        String frame = scaledFrameWithAppleSkin();
        // The heart is scaled by 1.5 about the bottom centre (213.5, 240): x is 213.5 + (122 -
        // 213.5) × 1.5 = 76.25, y is 240 + (172 - 240) × 1.5 = 138, and the size is 9 × 1.5 =
        // 13.5.
        assertTrue(frame.contains(HEART + "76.3,138.0 size 13.5x13.5"), frame);
        // Chat stays unscaled at vanilla's 240 - 48 = 192, at six pixels per glyph.
        assertTrue(frame.contains("text \"<chat>\" #ffffff at 2.0,192.0 size 36.0x8.0"));
        // AppleSkin's 10 by 10 fill at the origin is scaled too: 213.5 - 213.5 × 1.5 = -106.75,
        // 240 - 240 × 1.5 = -120, and the size becomes 15.
        assertTrue(frame.contains("fill #ffffffff at -106.8,-120.0 size 15.0x15.0"));
    }

    @Test
    void layerThatThrowsLeavesThePoseStackBalanced() throws Exception {
        String frame = scaledFrameWithAppleSkin();
        // The broken layer's exception is reported, and no unbalanced pose is left behind it.
        assertTrue(frame.contains("failed: java.lang.IllegalStateException: broken layer"));
        assertFalse(frame.contains("pose stack not empty"));
    }

    @Test
    void dragAndSaveStoresTheScaleWhileResetAndCancelDiscard() throws Exception {
        // The script ends with Save, so the dragged value 174 reaches the file.
        run(DRAG_AND_SAVE);
        assertTrue(saved("foxycozyhud-client.toml").contains("hudScalePercent = 174\n"));
        // Neither the clicks on the first screen nor the escape from the second change the saved
        // 174.
        run("config\nclick 200 50\nclick 300 50\nconfig\nclick 200 50\nescape\n");
        assertTrue(saved("foxycozyhud-client.toml").contains("hudScalePercent = 174\n"));
    }

    @Test
    void configurationModHoldsTheScale() throws Exception {
        // With the Configuration mod loaded, the scale goes to its JSON file and the TOML keeps
        // 100. Hearts then scale by 1.74: 213.5 + (122 - 213.5) × 1.74 = 54.29 and 240 + (172 -
        // 240) × 1.74 = 121.68.
        String frame = run(DRAG_AND_SAVE + "world\nframe\n", "--mods", "configuration");
        assertTrue(saved("foxycozyhud-visual.json").contains("\"hudScalePercent\": 174"));
        assertTrue(saved("foxycozyhud-client.toml").contains("hudScalePercent = 100\n"));
        assertTrue(frame.contains(HEART + "54.3,121.7"), frame);
    }

    @Test
    void animatedHeartsFollowTheRaisedHud() throws Exception {
        String raised = run("world\nframe\nplayer riding\nframe\n", "--mods", "animatedhearts");
        assertTrue(raised.contains("sprite animatedhearts:heart at 122.0,172.0") && raised.contains("sprite animatedhearts:armor_shine at 122.0,172.0"));
        assertEquals(1, raised.lines().filter(line -> line.contains("xp_wave.png at 135.8,192.0 size 142.4x5.0")).count());
        config("enabled = false\n");
        String vanilla = run("world\nframe\n", "--mods", "animatedhearts");
        assertTrue(vanilla.contains("sprite animatedhearts:heart at 122.0,201.0") && vanilla.contains("sprite animatedhearts:armor at 122.0,201.0"));
        assertTrue(vanilla.contains("xp_wave.png at 122.0,211.0 size 182.0x5.0"));
    }

    /** The stand-in client with two extra layers in AppleSkin's namespace, the second one broken. */
    public static class WithAppleSkin {
        /**
         * Getting the instance builds Gui, which registers the vanilla layers first; these two are
         * added after them, before Main.main runs the client.
         */
        public static void main(String[] args) throws Exception {
            Minecraft.getInstance().gui.layers
                    .add(ResourceLocation.fromNamespaceAndPath("appleskin", "saturation"), (graphics, delta) -> graphics.fill(0, 0, 10, 10, -1))
                    .add(ResourceLocation.fromNamespaceAndPath("appleskin", "broken"), (graphics, delta) -> {
                        // Thrown on every render, so the client must report it and still leave the
                        // pose stack balanced.
                        throw new IllegalStateException("broken layer");
                    });
            Main.main(args);
        }
    }
}
