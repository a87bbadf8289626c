/*
 * Checks that the mod replaces boss bars by driving the host game. startGame starts it once.
 * loadMods empties the mod's two static tables, sets the loaded mod IDs and constructs the mod
 * again. render sets a bar's progress, empties the shared blit list and posts the overlay event at
 * y 12. Each test then compares the event's cancel flag and increment with the blits recorded,
 * which drawn reduces to file name, position and size.
 */
package com.belrobex.enhancedbossbars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnhancedBossBarsTest {
    /**
     * One list shared by every render, since Minecraft.getInstance always returns the same
     * instance, so it must be cleared before each render and read before the next.
     */
    private static final List<MultiBufferSource.Blit> BLITS = Minecraft.getInstance().renderBuffers().bufferSource().blits;

    @BeforeAll
    static void startGame() throws Exception {
        Game.start(List.of());
    }

    /** Loads the mod again with these mods installed, as a new game would. */
    private static void loadMods(String... modIds) {
        // The static tables outlive a construction, so they are emptied first and a test sees only
        // the mods it loads.
        EnhancedBossBars.ModInstalledIDs.clear();
        EnhancedBossBars.BossNametoTranslatable.clear();
        // setLoaded replaces the whole set, so loadMods() with no IDs leaves no mod loaded.
        ModList.get().setLoaded(List.of(modIds));
        new EnhancedBossBars();
    }

    /** Renders the first bar at this progress and returns its event. */
    private static CustomizeGuiOverlayEvent.BossEventProgress render(BossEvent bar, float progress) {
        bar.setProgress(progress);
        BLITS.clear();
        return Game.renderBossBar(bar, 12);
    }

    private static BossEvent bar(String name) {
        return new BossEvent(Component.literal(name));
    }

    /** The blits drawn, as "texture x,y widthxheight". */
    private static List<String> drawn() {
        // Keeps only the file name of the texture path, e.g. a/b/wither.png becomes wither.png.
        return BLITS.stream().map(blit -> blit.texture().getPath().replaceAll(".*/", "") + " " + blit.x() + "," + blit.y() + " " + blit.width() + "x" + blit.height()).toList();
    }

    @Test
    void detectsOnlyTheLoadedSupportedMods() {
        loadMods("aether", "jei", "cataclysm");

        // The expected order is not the order passed in, and jei, loaded but not supported, is
        // left out.
        assertEquals(List.of("cataclysm", "aether"), EnhancedBossBars.ModInstalledIDs);
        // Wither and Ender Dragon are expected whatever mods are loaded.
        assertTrue(EnhancedBossBars.BossNametoTranslatable.keySet().containsAll(List.of("Wither", "Ender Dragon", "Ignis", "Slider")));
        assertFalse(EnhancedBossBars.BossNametoTranslatable.containsKey("Frostmaw"));
    }

    @Test
    void replacesAKnownBossBarWithBackgroundFillAndFrame() {
        loadMods();
        CustomizeGuiOverlayEvent.BossEventProgress event = render(bar("Wither"), 0.5f);

        assertTrue(event.isCanceled());
        // Increment is the frame's bottom, its y 1 plus height 48, where the host posts 19.
        assertEquals(49, event.getIncrement());
        // Positions follow the stub window width of 427: frame (427 - 189) / 2 = 119, background
        // (427 - 169) / 2 = 129, and fill 169 * 0.5 = 84.5, truncated to 84.
        assertEquals(List.of("background.png 129,16 169x5", "purple_progress.png 129,16 84x5", "wither.png 119,1 189x48"), drawn());

        render(bar("Wither"), 0);
        // At zero progress no fill is drawn, only background and frame.
        assertEquals(List.of("background.png 129,16 169x5", "wither.png 119,1 189x48"), drawn());
    }

    @Test
    void keepsTheVanillaBarForUnknownBossesAndBossesOfMissingMods() {
        loadMods("cataclysm");
        // Zombie has no entry and Frostmaw's mod is not loaded, so both must keep the untouched
        // event.
        for (String name : List.of("Zombie", "Frostmaw")) {
            CustomizeGuiOverlayEvent.BossEventProgress event = render(bar(name), 0.5f);

            assertFalse(event.isCanceled(), name);
            assertEquals(19, event.getIncrement(), name);
            assertEquals(List.of(), drawn(), name);
        }
    }

    @Test
    void switchesToTheSecondPhaseBelowTheThresholdAndKeepsIt() {
        loadMods("cataclysm");
        BossEvent ignis = bar("Ignis");

        // Widths are 165 * 0.9 = 148.5 to 148 and 165 * 0.5 = 82.5 to 82, and the frame is at (427
        // - 213) / 2 = 107.
        render(ignis, 0.9f);
        assertEquals(List.of("background.png 131,21 165x5", "yellow_progress.png 131,21 148x5", "ignis.png 107,1 213x37"), drawn());
        render(ignis, 0.5f);
        assertEquals(List.of("background.png 131,21 165x5", "blue_progress.png 131,21 82x5", "ignis_soul.png 107,1 213x37"), drawn());
        // Back above the threshold the soul frame stays, so the phase does not follow progress
        // back up.
        render(ignis, 0.9f);
        assertEquals("ignis_soul.png 107,1 213x37", drawn().get(2));

        // A new BossEvent with the same name starts in the first phase, so the phase belongs to
        // the bar object.
        render(bar("Ignis"), 0.9f);
        assertEquals("ignis.png 107,1 213x37", drawn().get(2));
    }

    @Test
    void matchesAetherBossNamesThatContainTheBossName() {
        loadMods("aether");
        CustomizeGuiOverlayEvent.BossEventProgress event = render(bar("Kaizer, the Slider"), 0.5f);

        assertTrue(event.isCanceled());
        assertEquals(31, event.getIncrement());
        // Slider gives (427 - 174) / 2 = 126.5 to 126 and (427 - 182) / 2 = 122.5 to 122, and an
        // increment of 1 + 30 = 31.
        assertEquals(List.of("background.png 126,12 174x5", "blue_progress.png 126,12 87x5", "slider.png 122,1 182x30"), drawn());

        loadMods();
        assertFalse(render(bar("Kaizer, the Slider"), 0.5f).isCanceled());

        loadMods("aether", "witherstormmod");
        // Wither Storm also contains Wither, yet it must get its own 256-wide frame at (427 - 256)
        // / 2 = 85.
        render(bar("Wither Storm"), 0.5f);
        assertEquals(List.of("background.png 131,12 164x5", "purple_progress.png 131,12 82x5", "wither_storm.png 85,1 256x55"), drawn());
    }
}
