/*
 * Replaces vanilla boss bar drawing with per-boss textures for bosses the mod knows. For each boss
 * bar overlay event, the displayed boss name is compared with the translated entity names in
 * EnhancedBossBars.BossNametoTranslatable to find a BossBars entry. On a match, the vanilla bar is
 * cancelled and prepareBossBar sets the stack spacing, picks the first- or second-phase textures,
 * and draws the fill and then the frame. The SecondFase map persists across calls and records, per
 * BossEvent, that its second phase was reached.
 */
package com.belrobex.enhancedbossbars;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;

@EventBusSubscriber(modid = EnhancedBossBars.MODID, value = Dist.CLIENT)
public class CustomBarRenderer {
    private static final ResourceLocation BAR_BACKGROUND = ResourceLocation.parse("enhancedbossbars:textures/gui/bars/background.png");

    /**
     * Keyed by BossEvent instance; once an entry is set to true, nothing in this class resets it,
     * so the second look stays even if progress rises back above the threshold.
     */
    private static final Map<BossEvent, Boolean> SecondFase = new HashMap<>();

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onCustomGuiOverlay (CustomizeGuiOverlayEvent.BossEventProgress event) {
        BossEvent EventBoss = event.getBossEvent();
        String BossName = EventBoss.getName().getString();
        String ContainedName = null;

        for (Map.Entry<String, String> entry : EnhancedBossBars.BossNametoTranslatable.entrySet()) {
            // Translation keys are resolved with the client's current language on every event, so
            // the comparison follows the displayed name rather than a fixed string.
            String translatedName = Component.translatable(entry.getValue()).getString();

            if (BossName.equals(translatedName)) {
                BossName = entry.getKey();
                // An exact match returns immediately, so it takes priority over any substring
                // match found earlier in the loop.
                event.setCanceled(true);
                // Every key in BossNametoTranslatable needs a BossBarsMap entry; otherwise
                // prepareBossBar receives null and fails on getIncrement.
                prepareBossBar(event, BossBars.BossBarsMap.get(BossName));
                return;
            }
            else if (EnhancedBossBars.ModInstalledIDs.contains("aether") && BossName.contains(translatedName)) {
                ContainedName = entry.getKey();
            }
        }
        if (ContainedName != null) {
            event.setCanceled(true);
            prepareBossBar(event, BossBars.BossBarsMap.get(ContainedName));
        }
    }

    private static void prepareBossBar(CustomizeGuiOverlayEvent.BossEventProgress event, BossBars BossBar) {
        BossEvent EventBoss = event.getBossEvent();
        // Sets how far down the next boss bar in the stack is placed, using the value BossBars
        // derived from the frame height.
        event.setIncrement(BossBar.getIncrement());

        // Seeds the entry so the unboxing in the condition below never sees null.
        SecondFase.putIfAbsent(EventBoss, false);

        // Because && binds tighter than ||, this reads as (has a second phase and progress is
        // below the threshold) or already in the second phase. Ignis at 0.6 progress, with
        // threshold 0.67, enters the second phase here.
        if (BossBar.hasSecondFase() && EventBoss.getProgress() < BossBar.getThresholdFase() || SecondFase.get(EventBoss)) {
            SecondFase.put(EventBoss, true);
            // With an event y of 12 and a fill y of 16, the fill is drawn at 12 + 16 - 12 = 16.
            renderHealthBar(event, BossBar.getBarHealthOffsetX(), event.getY() + BossBar.getBarHealthPosY() - 12, BossBar.getBarHealthWidth(), BossBar.getBarHealthHeight(), BossBar.getSecondBarColor());
            renderBarOverlay(event.getY() + BossBar.getBarOverlayPosY() - 12, BossBar.getBarOverlayWidth(), BossBar.getBarOverlayHeight(), BossBar.getSecondBarOverlay());
        }
        else {
            renderHealthBar(event, BossBar.getBarHealthOffsetX(), event.getY() + BossBar.getBarHealthPosY() - 12, BossBar.getBarHealthWidth(), BossBar.getBarHealthHeight(), BossBar.getBarColor());
            renderBarOverlay(event.getY() + BossBar.getBarOverlayPosY() - 12, BossBar.getBarOverlayWidth(), BossBar.getBarOverlayHeight(), BossBar.getBarOverlay());
        }
    }

    private static void renderHealthBar(CustomizeGuiOverlayEvent.BossEventProgress event, int OffsetX, int y, int Width, int Height, ResourceLocation BAR_COLOR) {
        BossEvent EventBoss = event.getBossEvent();

        // The bar is centred on the GUI-scaled width and then shifted: a 169 px bar on a 427 px
        // wide screen starts at (427 - 169) / 2 = 129.
        int x = (Minecraft.getInstance().getWindow().getGuiScaledWidth() - Width) / 2 + OffsetX;

        Minecraft minecraft = Minecraft.getInstance();
        MultiBufferSource.BufferSource bufferSource = minecraft.renderBuffers().bufferSource();

        GuiGraphics guiGraphics = new GuiGraphics(minecraft, bufferSource);

        // Blending lets transparent texture pixels show what lies beneath.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        guiGraphics.blit(BAR_BACKGROUND, x, y, 0, 0, Width, Height, Width, Height);

        if (EventBoss.getProgress() > 0) {
            // The fill is cropped from the left at progress times width, truncated: 0.5 x 169
            // gives 84 px. It is skipped entirely when progress is 0 or below, leaving only the
            // background.
            guiGraphics.blit(BAR_COLOR, x, y, 0, 0,  (int)(EventBoss.getProgress() *  Width), Height, Width, Height);
        }
        RenderSystem.disableBlend();
    }

    public static void renderBarOverlay(int y, int Width, int Height, ResourceLocation BOSS_TEXTURE) {
        Minecraft minecraft = Minecraft.getInstance();
        MultiBufferSource.BufferSource bufferSource = minecraft.renderBuffers().bufferSource();

        GuiGraphics guiGraphics = new GuiGraphics(minecraft, bufferSource);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Centred with no offset, so the fill's OffsetX moves the fill relative to this frame.
        int x = (minecraft.getWindow().getGuiScaledWidth() - Width) / 2;

        // Drawn after renderHealthBar in prepareBossBar, so the frame sits on top of the fill.
        guiGraphics.blit(BOSS_TEXTURE, x, y, 0, 0, Width, Height, Width, Height);
        RenderSystem.disableBlend();
    }
}
