package aero.panasonic.companion.configuration.pacm;

import aero.panasonic.companion.configuration.FeaturedModuleSource;
import aero.panasonic.companion.configuration.MediaCategoriesModuleSource;

/**
 * The media of the category of the given root type, one item module per media.
 */
public class FeaturedMediaCategoriesWidget implements FeaturedScreenWidgetSource {

    private final String rootCategory;

    public FeaturedMediaCategoriesWidget(String rootCategory) {
        this.rootCategory = rootCategory;
    }

    @Override
    public FeaturedModuleSource getModuleSource() {
        return new MediaCategoriesModuleSource(new MediaCategoriesModuleSource.RootCategoryId(rootCategory),
                MediaCategoriesModuleSource.MediaItemModuleStyle.STYLE_1);
    }
}
