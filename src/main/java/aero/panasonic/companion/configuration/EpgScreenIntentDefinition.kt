/*
 * Describes how to open the live TV program guide. Its Builder holds a title source rather than a
 * plain string, plus a top-level flag and an analytics name. build() copies these into the
 * definition's public fields. Unlike the playlist and favorites definitions, it carries no zone
 * path.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.view.stringresolver.SimpleStringSource
import aero.panasonic.companion.view.stringresolver.StringSource
import aero.panasonic.companion.model.navigation.DynamicMenuItem
import aero.panasonic.companion.view.widget.navdrawer.MenuItem

/**
 * The live TV program guide.
 */
class EpgScreenIntentDefinition private constructor(
    builder: Builder
) : MenuItem.TargetScreenIntentDefinition {

    /**
     * Fixed at construction from the builder; later builder changes do not reach instances already
     * built.
     */
    @JvmField val titleSource = builder.titleSource
    @JvmField val isTopLevel = builder.isTopLevel
    @JvmField val analyticsName = builder.analyticsName

    class Builder {
        var titleSource: StringSource? = null
        var isTopLevel: Boolean = false
        var analyticsName: String? = null

        fun titleSource(titleSource: StringSource?) = this.apply { this.titleSource = titleSource }

        fun isTopLevel(isTopLevel: Boolean) = this.apply { this.isTopLevel = isTopLevel }

        fun analyticsName(analyticsName: String?) = this.apply { this.analyticsName = analyticsName }

        fun build() = EpgScreenIntentDefinition(this)
    }

    /**
     * A null item title becomes an empty string before it is wrapped. Definitions made here
     * therefore always have a non-null titleSource, while ones built by hand may not.
     */
    companion object {
        /**
         * The definition of a screen opened from the dynamic menu: a top-level screen with the
         * item's title, advertising zone and analytics name.
         */
        @JvmStatic
        fun from(item: DynamicMenuItem): EpgScreenIntentDefinition = Builder()
            .titleSource(SimpleStringSource(item.title ?: ""))
            .isTopLevel(true)
            .analyticsName(item.analyticsName)
            .build()
    }
}
