// Stand-in for NeoForge: the events the boss health overlay posts; cancelling comes from the real bus.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.BossEvent;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class CustomizeGuiOverlayEvent extends Event {
    public static class BossEventProgress extends CustomizeGuiOverlayEvent implements ICancellableEvent {
        private final BossEvent bossEvent;
        private final int y;
        private int increment;

        /**
         * Takes only the bar, y and increment, while NeoForge's event also carries the window,
         * GuiGraphics and x.
         */
        public BossEventProgress(BossEvent bossEvent, int y, int increment) {
            this.bossEvent = bossEvent;
            this.y = y;
            this.increment = increment;
        }

        public BossEvent getBossEvent() {
            return bossEvent;
        }

        public int getY() {
            return y;
        }

        public int getIncrement() {
            return increment;
        }

        public void setIncrement(int increment) {
            this.increment = increment;
        }
    }
}
