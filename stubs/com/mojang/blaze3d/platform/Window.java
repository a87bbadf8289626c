// Stand-in for Minecraft: the game's default window, 854 wide at GUI scale 2.
package com.mojang.blaze3d.platform;

public class Window {
    public int getGuiScaledWidth() {
        // Fixed at 427, unlike Minecraft, which follows the real window.
        return 854 / 2;
    }
}
