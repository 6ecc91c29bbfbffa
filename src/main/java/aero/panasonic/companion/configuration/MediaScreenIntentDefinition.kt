/*
 * Describes a media screen a menu item can open: which category to show, its title and parent, and
 * display switches such as search, featured slot, kids layout, category dropdown and playlists.
 * Values are collected on the nested Builder through chainable setters. Build hands the builder to
 * the private constructor, which copies each value into a read-only public field. The init block
 * then checks the required values, so an incomplete builder fails at build time with
 * IllegalArgumentException instead of producing a screen.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.view.widget.navdrawer.MenuItem

class MediaScreenIntentDefinition private constructor(
    builder: MediaScreenIntentDefinition.Builder
) : MenuItem.TargetScreenIntentDefinition {

    @JvmField val categoryIdentifier = builder.categoryIdentifier
    @JvmField val parentId = builder.parentId
    @JvmField val title = builder.title
    @JvmField val parentTitle = builder.parentTitle
    @JvmField val isTopLevel = builder.isTopLevel
    @JvmField val supportsSearch = builder.supportsSearch
    @JvmField val showFeaturedSlot = builder.showFeaturedSlot
    @JvmField val showSimplifiedKidsDisplay = builder.showSimplifiedKidsDisplay
    @JvmField val showCategoriesDropdown = builder.showCategoriesDropdown
    @JvmField val showAudioPlaylist = builder.showAudioPlaylist
    @JvmField val showVideoPlaylist = builder.showVideoPlaylist
    @JvmField val isLiveTv = builder.isLiveTV
    @JvmField val zoneName = builder.zoneName
    @JvmField val analyticsName = builder.analyticsName
    @JvmField val emptyImageRes = builder.emptyImageRes

    /**
     * Live TV screens need only a title, and every other screen needs both a category identifier
     * and a title. For example, a builder with isLiveTV(true) and a title builds with no category,
     * while the same builder with isLiveTV(false) throws.
     */
    init {
        if (isLiveTv && title == null) {
            throw IllegalArgumentException("title is required!")
        } else if (!isLiveTv && (categoryIdentifier == null || title == null)) {
            throw IllegalArgumentException("category identifier and title are required!")
        }
    }

    class Builder {
        var categoryIdentifier: CategoryIdentifier? = null
        var title: String? = null
        var isTopLevel = false
        /**
         * Search and the featured slot are on unless turned off, and every other switch starts
         * off.
         */
        var supportsSearch: Boolean = true
        var showFeaturedSlot: Boolean = true
        var showSimplifiedKidsDisplay = false
        var showCategoriesDropdown = false
        var showAudioPlaylist = false
        var showVideoPlaylist = false
        var isLiveTV = false
        var parentId: String? = null
        var parentTitle: String? = null
        var zoneName: String? = null
        var analyticsName: String? = null
        /**
         * Holds NO_EMPTY_IMAGE until a resource id is given, so the unset case stays distinct from
         * an ordinary id.
         */
        var emptyImageRes = NO_EMPTY_IMAGE

        fun categoryIdentifier(categoryIdentifier: CategoryIdentifier) =
            this.apply { this.categoryIdentifier = categoryIdentifier }

        /**
         * Shortcut for categoryIdentifier with a RootCategoryIdentifier; whichever of the two
         * setters is called last wins.
         */
        fun rootCategory(rootCategory: String) = this.apply {
            categoryIdentifier = CategoryIdentifier.RootCategoryIdentifier(rootCategory)
        }

        fun title(title: String?) = this.apply { this.title = title }

        fun isTopLevel(isTopLevel: Boolean) = this.apply { this.isTopLevel = isTopLevel }

        fun supportsSearch(supportsSearch: Boolean) =
            this.apply { this.supportsSearch = supportsSearch }

        fun showFeaturedSlot(showFeaturedSlot: Boolean) =
            this.apply { this.showFeaturedSlot = showFeaturedSlot }

        fun showSimplifiedKidsDisplay(showSimplifiedKidsDisplay: Boolean) =
            this.apply { this.showSimplifiedKidsDisplay = showSimplifiedKidsDisplay }

        fun showCategoriesDropdown(showCategoriesDropdown: Boolean) =
            this.apply { this.showCategoriesDropdown = showCategoriesDropdown }

        fun showAudioPlaylist(showAudioPlaylist: Boolean) =
            this.apply { this.showAudioPlaylist = showAudioPlaylist }

        fun showVideoPlaylist(showVideoPlaylist: Boolean) =
            this.apply { this.showVideoPlaylist = showVideoPlaylist }

        fun isLiveTV(isLiveTV: Boolean) = this.apply { this.isLiveTV = isLiveTV }

        fun parentId(parentId: String?) = this.apply { this.parentId = parentId }

        fun parentTitle(parentTitle: String?) = this.apply { this.parentTitle = parentTitle }

        fun zoneName(zoneName: String?) = this.apply { this.zoneName = zoneName }

        fun analyticsName(analyticsName: String?) = this.apply { this.analyticsName = analyticsName }

        fun emptyImageRes(emptyImageRes: Int) = this.apply { this.emptyImageRes = emptyImageRes }

        fun build() = MediaScreenIntentDefinition(this)
    }

    companion object {
        /**
         * Int.MIN_VALUE marks that no empty-state image was chosen.
         */
        const val NO_EMPTY_IMAGE = Int.MIN_VALUE
    }
}
