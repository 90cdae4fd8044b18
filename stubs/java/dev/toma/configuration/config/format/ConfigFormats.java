package dev.toma.configuration.config.format;

/** Stand-in for the Configuration mod's file formats. */
public enum ConfigFormats {
    JSON
}
