package net.neoforged.fml;

/** Stand-in for FML's extension point marker. */
public interface IExtensionPoint {
}
