/*
 * Holds the featured screen settings as an immutable value, made either through the nested Builder
 * or, for a dynamic menu entry, through from. The Builder gathers title, top-level flag, zone
 * path, analytics name, menu visibility and language in mutable properties. build hands the
 * builder to the private constructor, which copies each property once into a public read-only
 * field. Changing the builder after build therefore leaves earlier definitions untouched, and one
 * builder can produce several definitions.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.model.navigation.DynamicMenuItem
import aero.panasonic.companion.view.widget.navdrawer.MenuItem

/**
 * The featured (home) screen; [language] is the language the host app asks for.
 */
class FeaturedScreenIntentDefinition private constructor(
    builder: Builder
) : MenuItem.TargetScreenIntentDefinition {

    @JvmField val title = builder.title
    @JvmField val isTopLevel = builder.isTopLevel
    @JvmField val zonePath = builder.zonePath
    @JvmField val analyticsName = builder.analyticsName
    @JvmField val showMenu = builder.showMenu
    /**
     * Null unless a language was given to the builder; from passes the menu item's language
     * through unchanged.
     */
    @JvmField val language = builder.language

    class Builder {
        var title: String? = null
        var isTopLevel: Boolean = false
        var zonePath: String? = null
        var analyticsName: String? = null
        /**
         * Defaults to true, unlike isTopLevel, so showMenu stays set unless showMenu(false) is
         * called before build.
         */
        var showMenu: Boolean = true
        var language: String? = null

        fun title(title: String?) = this.apply { this.title = title }

        fun isTopLevel(isTopLevel: Boolean) = this.apply { this.isTopLevel = isTopLevel }

        fun zonePath(zonePath: String?) = this.apply { this.zonePath = zonePath }

        fun analyticsName(analyticsName: String?) = this.apply { this.analyticsName = analyticsName }

        fun showMenu(showMenu: Boolean) = this.apply { this.showMenu = showMenu }

        fun language(language: String?) = this.apply { this.language = language }

        fun build() = FeaturedScreenIntentDefinition(this)
    }

    /**
     * Besides the fields named below, from also copies the item's language and sets showMenu to
     * true, which matches the builder default.
     */
    companion object {
        /**
         * The definition of a screen opened from the dynamic menu: a top-level screen with the
         * item's title, advertising zone and analytics name.
         */
        @JvmStatic
        fun from(item: DynamicMenuItem): FeaturedScreenIntentDefinition = Builder()
            .title(item.title)
            .isTopLevel(true)
            .zonePath(item.zonePath)
            .analyticsName(item.analyticsName)
            .showMenu(true)
            .language(item.language)
            .build()
    }
}
