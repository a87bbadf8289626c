// Stand-in for NeoForge's loader (FML): the sides the game runs on.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
