/*
 * Supplies the destination weather module to the featured screen.
 */
package aero.panasonic.companion.configuration.pacm;

import aero.panasonic.companion.configuration.FeaturedModuleSource;
import aero.panasonic.companion.configuration.FeaturedWeatherModuleSource;

/**
 * The destination weather module.
 */
public class FeaturedWeatherWidget implements FeaturedScreenWidgetSource {

    @Override
    public FeaturedModuleSource getModuleSource() {
        // Each call returns a new source, which takes no settings.
        return new FeaturedWeatherModuleSource();
    }
}
