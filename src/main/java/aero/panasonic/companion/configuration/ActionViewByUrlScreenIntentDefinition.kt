package aero.panasonic.companion.configuration

import aero.panasonic.companion.model.navigation.DynamicMenuItem
import aero.panasonic.companion.view.widget.navdrawer.MenuItem

/**
 * A URL opened in the app that handles it (the browser).
 */
class ActionViewByUrlScreenIntentDefinition private constructor(
    builder: Builder
) : MenuItem.TargetScreenIntentDefinition {

    @JvmField val url = builder.url
    @JvmField val title = builder.title

    class Builder {
        var url: String? = null
        var title: String? = null

        fun url(url: String?) = this.apply { this.url = url }

        fun title(title: String?) = this.apply { this.title = title }

        fun build() = ActionViewByUrlScreenIntentDefinition(this)
    }

    companion object {
        /**
         * The definition of a screen opened from the dynamic menu: a top-level screen with the
         * item's title, advertising zone and analytics name.
         */
        @JvmStatic
        fun from(item: DynamicMenuItem): ActionViewByUrlScreenIntentDefinition = Builder()
            .url(item.url)
            .title(item.title)
            .build()
    }
}
