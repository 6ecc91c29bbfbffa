/*
 * Holds a flight module style chosen by the host app and turns it into a flight module source on
 * request.
 */
package aero.panasonic.companion.configuration.pacm;

import aero.panasonic.companion.configuration.FeaturedFlightModuleSource;
import aero.panasonic.companion.configuration.FeaturedModuleSource;

/**
 * The flight module in the given style.
 */
public class FeaturedFlightWidget implements FeaturedScreenWidgetSource {

    private final FeaturedFlightModuleSource.Style style;

    public FeaturedFlightWidget(FeaturedFlightModuleSource.Style style) {
        this.style = style;
    }

    @Override
    public FeaturedModuleSource getModuleSource() {
        // Creates a new source on each call, every one of them with the style fixed at
        // construction.
        return new FeaturedFlightModuleSource(style);
    }
}
