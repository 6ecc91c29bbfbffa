/*
 * Declares how an ad zone name is looked up for each ad-bearing screen, for a content root
 * category, or for a legal notice. The overload is chosen at compile time from the argument's
 * static type. Every method returns a nullable String, so an implementation can report that no
 * zone is set. The classic and v2 FavoritesActivity types each have their own overload.
 */
package aero.panasonic.companion.model.advertising

import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity
import aero.panasonic.companion.view.favorites.FavoritesActivity
import aero.panasonic.companion.view.maps.MapsActivity
import aero.panasonic.companion.view.news.ArticleViewActivity
import aero.panasonic.companion.view.news.NewsActivity

/**
 * Provides zone names for the different activities where an advertisement may appear.
 */
interface ZoneNameProvider {
    /**
     * Lets the privacy and terms screens map to separate zones.
     */
    enum class NoticeZoneType {
        TERMS_OF_SERVICE, PRIVACY_POLICY
    }

    /**
     * The home screen has separate lookups for its main zone and its tile zone.
     */
    fun getHomeScreenZoneName(): String?

    fun getHomeScreenZoneTileName(): String?

    fun getZoneName(zoneType: NoticeZoneType): String?

    fun getZoneName(appInfoActivity: AppInfoActivity): String?

    fun getZoneName(parentalControlsActivity: ParentalControlsActivity): String?

    fun getZoneName(activity: PlaylistActivity): String?

    fun getZoneName(favoritesActivity: FavoritesActivity): String?

    fun getZoneName(favoritesActivityV2: aero.panasonic.companion.view.favorites.v2.FavoritesActivity): String?

    fun getZoneName(mapsActivity: MapsActivity): String?

    fun getZoneName(articleViewActivity: ArticleViewActivity): String?

    fun getZoneName(newsActivity: NewsActivity): String?

    fun getZoneName(rootCategory: String): String?
}
