package net.neoforged.api.distmarker;

/** Stand-in for FML's physical sides. */
public enum Dist {
    CLIENT
}
