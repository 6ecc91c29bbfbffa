package aero.panasonic.companion.configuration.pacm;

import aero.panasonic.companion.configuration.FeaturedModuleSource;

/**
 * A widget the host app puts on the featured screen; it stands for one module source.
 */
public interface FeaturedScreenWidgetSource {
    FeaturedModuleSource getModuleSource();
}
