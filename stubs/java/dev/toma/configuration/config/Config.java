package dev.toma.configuration.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Configuration mod's config class annotation. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String id();

    String group() default "";

    String filename() default "";
}
