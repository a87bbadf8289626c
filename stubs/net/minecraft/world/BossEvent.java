// Stand-in for Minecraft: a boss bar's name and health, which the host sets.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public class BossEvent {
    private final Component name;
    /**
     * Starts at 0 here; Minecraft starts a bar at 1.
     */
    private float progress;

    public BossEvent(Component name) {
        this.name = name;
    }

    public Component getName() {
        return name;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
