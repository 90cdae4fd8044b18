package dev.toma.configuration.config;

/** Stand-in for the Configuration mod's field annotations; only their presence matters here. */
public @interface Configurable {
    @interface Range {
        long min();

        long max();
    }

    @interface Comment {
        String[] value();

        boolean localize() default false;
    }

    @interface Gui {
        @interface Slider {
        }

        @interface NumberFormat {
            String value();
        }
    }
}
