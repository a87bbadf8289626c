// Stand-in for Minecraft's renderer: draws nothing, it records each blit in its buffer source.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final MultiBufferSource.BufferSource bufferSource;

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    /**
     * Ignores u, v and texture size and draws nothing, unlike Minecraft.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        bufferSource.blits.add(new MultiBufferSource.Blit(texture, x, y, width, height));
    }
}
