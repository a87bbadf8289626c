// Stand-in for NeoForge's loader (FML): marks code that exists on one side only.
package net.neoforged.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
