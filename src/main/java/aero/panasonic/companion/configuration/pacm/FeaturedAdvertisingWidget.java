package aero.panasonic.companion.configuration.pacm;

import aero.panasonic.companion.configuration.FeaturedAdvertisingModuleSource;
import aero.panasonic.companion.configuration.FeaturedModuleSource;

/**
 * The advertising tile of the home screen zone.
 */
public class FeaturedAdvertisingWidget implements FeaturedScreenWidgetSource {

    /** No image is shown while the ad loads. */
    private static final int NO_DEFAULT_IMAGE = 0;

    @Override
    public FeaturedModuleSource getModuleSource() {
        return new FeaturedAdvertisingModuleSource(NO_DEFAULT_IMAGE, FeaturedAdvertisingModuleSource.Style.STYLE_1);
    }
}
