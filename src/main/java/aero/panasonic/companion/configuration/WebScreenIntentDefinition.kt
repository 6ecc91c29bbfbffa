package aero.panasonic.companion.configuration

import aero.panasonic.companion.model.navigation.DynamicMenuItem
import aero.panasonic.companion.view.stringresolver.SimpleStringSource
import aero.panasonic.companion.view.stringresolver.StringSource
import aero.panasonic.companion.view.widget.navdrawer.MenuItem

/**
 * A web page shown in the module's web screen: its URL and title as string sources, whether it may
 * run JavaScript, and whether the screen is a top-level one (drawer) or opened from another screen
 * (back arrow).
 */
class WebScreenIntentDefinition private constructor(
    builder: Builder
) : MenuItem.TargetScreenIntentDefinition {

    @JvmField val titleSource = builder.titleSource
    @JvmField val urlSource = builder.urlSource
    @JvmField val enableJavascript = builder.enableJavascript
    @JvmField val isTopLevel = builder.isTopLevel
    @JvmField val zonePath = builder.zonePath
    @JvmField val analyticsName = builder.analyticsName

    class Builder {
        var titleSource: StringSource = SimpleStringSource("")
        var urlSource: StringSource = SimpleStringSource("")
        var enableJavascript = false
        var isTopLevel = false
        var zonePath: String? = null
        var analyticsName: String? = null

        fun titleSource(titleSource: StringSource) = this.apply { this.titleSource = titleSource }

        fun urlSource(urlSource: StringSource) = this.apply { this.urlSource = urlSource }

        fun enableJavascript(enableJavascript: Boolean) = this.apply { this.enableJavascript = enableJavascript }

        fun topLevel(isTopLevel: Boolean) = this.apply { this.isTopLevel = isTopLevel }

        fun zonePath(zonePath: String?) = this.apply { this.zonePath = zonePath }

        fun analyticsName(analyticsName: String?) = this.apply { this.analyticsName = analyticsName }

        fun build() = WebScreenIntentDefinition(this)
    }

    companion object {
        /**
         * A web page opened from the dynamic menu: top level, with the item's URL, title, zone,
         * analytics name and JavaScript setting.
         */
        @JvmStatic
        fun from(item: DynamicMenuItem): WebScreenIntentDefinition = Builder()
            .titleSource(SimpleStringSource(item.title ?: ""))
            .urlSource(SimpleStringSource(item.url ?: ""))
            .enableJavascript(item.enableJavaScript)
            .topLevel(true)
            .zonePath(item.zonePath)
            .analyticsName(item.analyticsName)
            .build()
    }
}
