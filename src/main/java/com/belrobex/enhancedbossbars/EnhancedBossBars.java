/*
 * Mod entry class. When constructed, it records which supported companion mods are loaded and
 * builds the table of boss names to translation keys that CustomBarRenderer matches against. The
 * Ender Dragon and Wither are always added; each other mod's bosses are added only if that mod is
 * loaded, so bosses from absent mods keep their vanilla bars. Both collections are static and are
 * filled from the constructor.
 */
package com.belrobex.enhancedbossbars;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod("enhancedbossbars")
public class EnhancedBossBars {
    public static final String MODID = "enhancedbossbars";

    /**
     * Mod ids checked at startup; ModInstalledIDs keeps the loaded ones in this order.
     */
    public static final List<String> ModListsID = List.of("mowziesmobs", "cataclysm", "bosses_of_mass_destruction", "witherstormmod", "meetyourfight", "alexsmobs", "aether");

    public static final List<String> ModInstalledIDs = new ArrayList<>();
    /**
     * Keys must match BossBars.BossBarsMap keys exactly; values are translation keys that the
     * renderer resolves to displayed names.
     */
    static final Map<String, String> BossNametoTranslatable = new HashMap<>();

    public EnhancedBossBars() {
        checkInstalledMods();
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        NeoForge.EVENT_BUS.register(new CustomBarRenderer());
    }

    /**
     * Each call appends the loaded ids to the list again, while the map puts simply overwrite the
     * same keys.
     */
    public static void checkInstalledMods() {
        ModList modList = ModList.get();
        for (String modID : ModListsID) {
            if (modList.isLoaded(modID)) {
                ModInstalledIDs.add(modID);
            }
        }

        // The vanilla bosses are added unconditionally, before any mod checks.
        BossNametoTranslatable.put("Ender Dragon", "entity.minecraft.ender_dragon");
        BossNametoTranslatable.put("Wither", "entity.minecraft.wither");

        if (ModInstalledIDs.contains("cataclysm")) {
            BossNametoTranslatable.put("Ignis", "entity.cataclysm.ignis");
            BossNametoTranslatable.put("Ender Guardian", "entity.cataclysm.ender_guardian");
            BossNametoTranslatable.put("Netherite Monstrosity", "entity.cataclysm.netherite_monstrosity");
            BossNametoTranslatable.put("The Harbinger", "entity.cataclysm.the_harbinger");
            BossNametoTranslatable.put("The Leviathan", "entity.cataclysm.the_leviathan");
        }
        if (ModInstalledIDs.contains("bosses_of_mass_destruction")) {
            BossNametoTranslatable.put("Night Lich", "entity.bosses_of_mass_destruction.lich");
            BossNametoTranslatable.put("Nether Gauntlet", "entity.bosses_of_mass_destruction.gauntlet");
            BossNametoTranslatable.put("Void Blossom", "entity.bosses_of_mass_destruction.void_blossom");
            BossNametoTranslatable.put("Obsidilith", "entity.bosses_of_mass_destruction.obsidilith");
        }
        if (ModInstalledIDs.contains("mowziesmobs")) {
            BossNametoTranslatable.put("Ferrous Wroughtnaut", "entity.mowziesmobs.ferrous_wroughtnaut");
            BossNametoTranslatable.put("Frostmaw", "entity.mowziesmobs.frostmaw");
            BossNametoTranslatable.put("Umvuthi", "entity.mowziesmobs.umvuthi");
        }
        if (ModInstalledIDs.contains("meetyourfight")) {
            BossNametoTranslatable.put("Bellringer", "entity.meetyourfight.bellringer");
            BossNametoTranslatable.put("Swampjaw", "entity.meetyourfight.swampjaw");
        }
        if (ModInstalledIDs.contains("alexsmobs")) {
            BossNametoTranslatable.put("Void Worm", "entity.alexsmobs.void_worm");
        }
        if (ModInstalledIDs.contains("witherstormmod")) {
            BossNametoTranslatable.put("Wither Storm", "entity.witherstormmod.wither_storm");
        }
        // A loaded aether mod also turns on the renderer's substring name matching, not just these
        // three entries.
        if (ModInstalledIDs.contains("aether")) {
            BossNametoTranslatable.put("Slider", "entity.aether.slider");
            BossNametoTranslatable.put("Sun Spirit", "entity.aether.sun_spirit");
            BossNametoTranslatable.put("Valkyrie Queen", "entity.aether.valkyrie_queen");
        }
    }
}
