// Stand-in for Minecraft's renderer: blending does nothing here.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Empty here; Minecraft changes the blend state.
     */
    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void disableBlend() {
    }
}
