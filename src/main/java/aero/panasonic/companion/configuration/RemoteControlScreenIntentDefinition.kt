/*
 * Menu target for a remote control screen, created only through the nested Builder. Each setter
 * records one value and returns the builder so calls chain. Build moves the top-level flag, title
 * and analytics name into public mutable fields.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.view.widget.navdrawer.MenuItem

class RemoteControlScreenIntentDefinition private constructor(
    builder: Builder
) : MenuItem.TargetScreenIntentDefinition {

    @JvmField var isTopLevel = builder.isTopLevel
    @JvmField var title = builder.title
    @JvmField var analyticsName = builder.analyticsName

    class Builder {
        /**
         * Until set, the screen is not top level and title and analytics name are null; build
         * accepts any values.
         */
        var isTopLevel = false
        var title: String? = null
        var analyticsName: String? = null

        fun isTopLevel(isTopLevel: Boolean) = this.apply { this.isTopLevel = isTopLevel }

        fun title(title: String?) = this.apply { this.title = title }

        fun analyticsName(analyticsName: String?) = this.apply { this.analyticsName = analyticsName }

        fun build() = RemoteControlScreenIntentDefinition(this)
    }
}
