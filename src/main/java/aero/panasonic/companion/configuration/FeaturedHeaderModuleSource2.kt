package aero.panasonic.companion.configuration

import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter

/**
 * The header carousel of a showcase category, for the normal or the kids zone screens.
 */
class FeaturedHeaderModuleSource2(
    val categoryIdentifier: CategoryIdentifier,
    val type: MediaDetailPresenter.Type
) : FeaturedModuleSource
