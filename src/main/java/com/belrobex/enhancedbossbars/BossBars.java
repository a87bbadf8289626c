/*
 * Holds the layout and textures for each custom boss bar, and a static registry of them keyed by
 * boss name. The static block fills the colour-name to fill-texture table first, because every
 * registry entry below reads from it. It then builds one BossBars per supported boss from a fill,
 * a frame and optional second-phase textures. CustomBarRenderer fetches an entry by the key it
 * matched in EnhancedBossBars.BossNametoTranslatable and reads the getters to place the fill strip
 * and the frame. Each instance derives two values when built: whether it has a second phase, and
 * how far the next bar is pushed down.
 */
package com.belrobex.enhancedbossbars;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class BossBars {
    /**
     * Fill texture for the health strip in the first phase; CustomBarRenderer crops it to the
     * current progress.
     */
    private final ResourceLocation BAR_COLOR;
    /**
     * Frame image drawn over the fill strip, centred on screen with no horizontal offset.
     */
    private final ResourceLocation BAR_OVERLAY;
    /**
     * Second-phase fill and frame; null for every boss whose threshold is 0, and read only once
     * the renderer has switched that boss event to its second phase.
     */
    private final ResourceLocation SECOND_BAR_COLOR;
    private final ResourceLocation SECOND_BAR_OVERLAY;
    private final int BarHealthWidth;
    private final int BarHealthHeight;
    /**
     * Pixel shift of the fill strip from the horizontal centre; only Ferrous Wroughtnaut uses a
     * non-zero value (-2).
     */
    private final int BarHealthOffsetX;
    /**
     * Vertical offsets are added to the event's y and then reduced by 12 in the renderer, so both
     * values are measured from a point 12 pixels above that y.
     */
    private final int BarHealthPosY;
    private final int BarOverlayWidth;
    private final int BarOverlayHeight;
    private final int BarOverlayPosY;
    /**
     * Progress fraction (0 to 1) below which the second phase starts; 0 disables the second phase.
     */
    private final double ThresholdFase;
    private final int Increment;
    private final boolean SecondFase;

    /**
     * Public, mutable and static, filled only by the static block below; a lookup with a name that
     * has no entry returns null.
     */
    public static Map<String, BossBars> BossBarsMap = new HashMap<>();
    public static Map<String, ResourceLocation> BossBarColors = new HashMap<>();

    static {
        BossBarColors.put("blue", ResourceLocation.parse("enhancedbossbars:textures/gui/bars/blue_progress.png"));
        BossBarColors.put("green", ResourceLocation.parse("enhancedbossbars:textures/gui/bars/green_progress.png"));
        BossBarColors.put("orange", ResourceLocation.parse("enhancedbossbars:textures/gui/bars/orange_progress.png"));
        BossBarColors.put("pink", ResourceLocation.parse("enhancedbossbars:textures/gui/bars/pink_progress.png"));
        BossBarColors.put("purple", ResourceLocation.parse("enhancedbossbars:textures/gui/bars/purple_progress.png"));
        BossBarColors.put("red", ResourceLocation.parse("enhancedbossbars:textures/gui/bars/red_progress.png"));
        BossBarColors.put("yellow", ResourceLocation.parse("enhancedbossbars:textures/gui/bars/yellow_progress.png"));
        BossBarColors.put("ice", ResourceLocation.parse("enhancedbossbars:textures/gui/bars/ice_progress.png"));
        BossBarColors.put("fire", ResourceLocation.parse("enhancedbossbars:textures/gui/bars/fire_progress.png"));
        BossBarColors.put("ender_guardian", ResourceLocation.parse("enhancedbossbars:textures/gui/bars/ender_guardian_progress.png"));

        // Arguments run: fill width, fill height, fill x offset, fill y, frame width, frame
        // height, frame y, threshold, then the four textures. For the Wither, the 169x5 fill sits
        // 16 - 12 = 4 px below the event y, the 189x48 frame 1 - 12 = 11 px above it, and the
        // increment is 48 + 1 = 49.
        BossBarsMap.put("Wither", new BossBars(
                169, 5,
                0, 16, 189,
                48, 1, 0,
                BossBarColors.get("purple"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/wither.png"), null, null));

        BossBarsMap.put("Ender Dragon", new BossBars(
                162, 5,
                0, 16, 186, 41,
                1, 0,
                BossBarColors.get("pink"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/ender_dragon.png"), null, null));

        // The 0.67 threshold means that when Ignis drops below 67% progress, the bar switches from
        // the yellow fill and ignis frame to the blue fill and soul frame.
        BossBarsMap.put("Ignis", new BossBars(
                165, 5,
                0, 21, 213, 37,
                1, 0.67,
                BossBarColors.get("yellow"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/ignis.png"), BossBarColors.get("blue"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/ignis_soul.png")));

        // Both phases share the same fill, so at 50% progress only the frame changes, to the open
        // variant.
        BossBarsMap.put("Ender Guardian", new BossBars(
                172, 7,
                0, 15, 198, 41,
                1, 0.5,
                BossBarColors.get("ender_guardian"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/ender_guardian.png"), BossBarColors.get("ender_guardian"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/ender_guardian_open.png")));

        BossBarsMap.put("Netherite Monstrosity", new BossBars(
                179, 5,
                0, 17, 189, 44,
                1, 0,
                BossBarColors.get("red"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/netherite_monstrosity.png"), null, null));

        BossBarsMap.put("The Harbinger", new BossBars(
                180, 5,
                0, 10, 212, 35,
                1, 0,
                BossBarColors.get("red"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/harbinger.png"), null, null));

        BossBarsMap.put("The Leviathan", new BossBars(
                181, 5,
                0, 13, 227, 40,
                1, 0,
                BossBarColors.get("purple"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/leviathan.png"), null, null));

        BossBarsMap.put("Night Lich", new BossBars(
                175, 5,
                0, 19, 219, 49,
                1, 0,
                BossBarColors.get("blue"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/night_lich.png"), null, null));

        // A frame y of 0 takes the other branch of the increment rule: 40 + 2 = 42.
        BossBarsMap.put("Obsidilith", new BossBars(
                175, 5,
                0, 13, 181, 40,
                0, 0,
                BossBarColors.get("purple"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/obsidilith.png"), null, null));

        BossBarsMap.put("Nether Gauntlet", new BossBars(
                174, 5,
                0, 12, 194, 26,
                1, 0,
                BossBarColors.get("red"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/nether_gauntlet.png"), null, null));

        BossBarsMap.put("Void Blossom", new BossBars(
                171, 5,
                0, 16, 185, 47,
                1, 0,
                BossBarColors.get("green"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/void_blossom.png"), null, null));

        // The -2 offset moves the fill two pixels left of centre within its frame.
        BossBarsMap.put("Ferrous Wroughtnaut", new BossBars(
                164, 5,
                -2, 16, 190, 54,
                0, 0,
                BossBarColors.get("red"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/ferrous_wroughtnaut.png"), null, null));

        BossBarsMap.put("Frostmaw", new BossBars(
                152, 5,
                0, 13, 190, 49,
                1, 0,
                BossBarColors.get("ice"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/frostmaw.png"), null, null));

        BossBarsMap.put("Umvuthi", new BossBars(
                174, 5,
                0, 25, 222, 60,
                1, 0,
                BossBarColors.get("yellow"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/umvuthi.png"), null, null));

        // This frame is 256 px wide, the widest here, and it is still centred on the scaled screen
        // width.
        BossBarsMap.put("Wither Storm", new BossBars(
                164, 5,
                0, 12, 256, 55,
                1, 0,
                BossBarColors.get("purple"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/wither_storm.png"), null, null));

        BossBarsMap.put("Swampjaw", new BossBars(
                172, 5,
                0, 14, 184, 45,
                1, 0,
                BossBarColors.get("red"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/swampjaw.png"), null, null));

        BossBarsMap.put("Bellringer", new BossBars(
                186, 5,
                0, 16, 186, 41,
                0, 0,
                BossBarColors.get("purple"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/bellringer.png"), null, null));

        BossBarsMap.put("Void Worm", new BossBars(
                156, 5,
                0, 13, 232, 29,
                1, 0,
                BossBarColors.get("red"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/void_worm.png"), null, null));

        BossBarsMap.put("Valkyrie Queen", new BossBars(
                178, 5,
                0, 12, 204, 39,
                1, 0,
                BossBarColors.get("red"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/valkyrie_queen.png"), null, null));

        BossBarsMap.put("Sun Spirit", new BossBars(
                188, 5,
                0, 22, 198, 46,
                1, 0,
                BossBarColors.get("fire"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/sun_spirit.png"), null, null));

        // Below 25% progress the Slider switches from the blue fill and normal frame to the red
        // fill and the critical frame.
        BossBarsMap.put("Slider", new BossBars(
                174, 5,
                0, 12, 182, 30,
                1, 0.25,
                BossBarColors.get("blue"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/slider.png"), BossBarColors.get("red"), ResourceLocation.parse("enhancedbossbars:textures/gui/boss_bars/slider_critical.png")));
    }

    /**
     * Stores the values as given, without validation; passing null textures is fine only when
     * ThresholdFase is 0, because the second-phase getters are then not used for drawing.
     */
    public BossBars(int BarHealthWidth, int BarHealthHeight, int BarHealthOffsetX, int BarHealthPosY, int BarOverlayWidth, int BarOverlayHeight, int BarOverlayPosY, double ThresholdFase, ResourceLocation BAR_COLOR, ResourceLocation BAR_OVERLAY, ResourceLocation SECOND_BAR_COLOR, ResourceLocation SECOND_BAR_OVERLAY) {
        this.BAR_COLOR = BAR_COLOR;
        this.BAR_OVERLAY = BAR_OVERLAY;
        this.SECOND_BAR_COLOR = SECOND_BAR_COLOR;
        this.SECOND_BAR_OVERLAY = SECOND_BAR_OVERLAY;
        this.BarHealthWidth = BarHealthWidth;
        this.BarHealthHeight = BarHealthHeight;
        this.BarHealthOffsetX = BarHealthOffsetX;
        this.BarHealthPosY = BarHealthPosY;
        this.BarOverlayWidth = BarOverlayWidth;
        this.BarOverlayHeight = BarOverlayHeight;
        this.BarOverlayPosY = BarOverlayPosY;
        this.ThresholdFase = ThresholdFase;
        // Any non-zero threshold counts as having a second phase.
        this.SecondFase = ThresholdFase != 0;
        // The next bar is pushed down by the frame height plus 2 when the frame sits at y 0, and
        // by the height plus 1 otherwise. For example, Obsidilith gives 40 + 2 = 42 and Nether
        // Gauntlet gives 26 + 1 = 27.
        this.Increment = BarOverlayPosY == 0 ? BarOverlayHeight + 2 : BarOverlayHeight + 1;
    }

    public ResourceLocation getBarColor() {
        return BAR_COLOR;
    }

    public ResourceLocation getBarOverlay() {
        return BAR_OVERLAY;
    }

    public ResourceLocation getSecondBarColor() {
        return SECOND_BAR_COLOR;
    }

    public ResourceLocation getSecondBarOverlay() {
        return SECOND_BAR_OVERLAY;
    }

    public int getBarHealthWidth() {
        return BarHealthWidth;
    }

    public int getBarHealthHeight() {
        return BarHealthHeight;
    }

    public int getBarHealthOffsetX() {
        return BarHealthOffsetX;
    }

    public int getBarHealthPosY() {
        return BarHealthPosY;
    }

    public int getBarOverlayWidth() {
        return BarOverlayWidth;
    }

    public int getBarOverlayHeight() {
        return BarOverlayHeight;
    }

    public int getBarOverlayPosY() {
        return BarOverlayPosY;
    }

    /**
     * Passed unchanged to the overlay event as the vertical gap before the next bar.
     */
    public int getIncrement() {
        return Increment;
    }

    /**
     * Derived from a non-zero threshold in the constructor, not stored separately by callers.
     */
    public boolean hasSecondFase() {
        return SecondFase;
    }

    public double getThresholdFase() {
        return ThresholdFase;
    }
}
