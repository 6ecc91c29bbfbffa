/*
 * Featured module source naming a media category and the style its items are shown in.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.model.media.CategoryIdentifier

class MediaCategoriesModuleSource(
    val id: CategoryIdentifier,
    val mediaItemModuleStyle: MediaItemModuleStyle
) : FeaturedModuleSource {

    /**
     * Wraps a root category id string in a RootCategoryIdentifier, so callers need not build the
     * identifier themselves.
     */
    constructor(rootCategoryId: RootCategoryId, mediaItemModuleStyle: MediaItemModuleStyle) :
            this(CategoryIdentifier.RootCategoryIdentifier(rootCategoryId.id), mediaItemModuleStyle)

    enum class MediaItemModuleStyle {
        STYLE_1,
        STYLE_KIDS_1
    }

    data class RootCategoryId(val id: String)
}
