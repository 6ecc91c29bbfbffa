/*
 * Turns a root category type into a header carousel module source for the featured screen.
 */
package aero.panasonic.companion.configuration.pacm;

import aero.panasonic.companion.configuration.FeaturedHeaderModuleSource2;
import aero.panasonic.companion.configuration.FeaturedModuleSource;
import aero.panasonic.companion.model.media.CategoryIdentifier;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;

/**
 * The header carousel of the showcase category of the given root type.
 */
public class FeaturedHeaderWidget implements FeaturedScreenWidgetSource {

    private final String rootCategory;

    public FeaturedHeaderWidget(String rootCategory) {
        this.rootCategory = rootCategory;
    }

    @Override
    public FeaturedModuleSource getModuleSource() {
        // Creates a new source on each call; the root type is wrapped as a root category
        // identifier and paired with the NORMAL media detail type.
        return new FeaturedHeaderModuleSource2(new CategoryIdentifier.RootCategoryIdentifier(rootCategory),
                MediaDetailPresenter.Type.NORMAL);
    }
}
