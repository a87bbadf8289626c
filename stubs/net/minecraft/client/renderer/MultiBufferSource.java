// Stand-in for Minecraft's renderer: draws nothing, it keeps what GuiGraphics blits into it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
    record Blit(ResourceLocation texture, int x, int y, int width, int height) {
    }

    class BufferSource implements MultiBufferSource {
        public final List<Blit> blits = new ArrayList<>();
    }
}
