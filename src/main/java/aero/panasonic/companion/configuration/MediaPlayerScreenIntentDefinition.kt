package aero.panasonic.companion.configuration

import aero.panasonic.companion.model.navigation.DynamicMenuItem
import aero.panasonic.companion.view.widget.navdrawer.MenuItem

/**
 * The video news player: the category is named by its root type or by its id.
 */
class MediaPlayerScreenIntentDefinition private constructor(
    builder: Builder
) : MenuItem.TargetScreenIntentDefinition {

    @JvmField val title = builder.title
    @JvmField val rootCategory = builder.rootCategory
    @JvmField val mediaCategoryId = builder.mediaCategoryId

    class Builder {
        var title: String? = null
        var rootCategory: String? = null
        var mediaCategoryId: String? = null

        fun title(title: String?) = this.apply { this.title = title }

        fun rootCategory(rootCategory: String?) = this.apply { this.rootCategory = rootCategory }

        fun mediaCategoryId(mediaCategoryId: String?) = this.apply { this.mediaCategoryId = mediaCategoryId }

        fun build() = MediaPlayerScreenIntentDefinition(this)
    }

    companion object {
        /**
         * The definition of a screen opened from the dynamic menu: a top-level screen with the
         * item's title, advertising zone and analytics name.
         */
        @JvmStatic
        fun from(item: DynamicMenuItem): MediaPlayerScreenIntentDefinition = Builder()
            .title(item.title)
            .rootCategory(item.rootCategory)
            .build()
    }
}
