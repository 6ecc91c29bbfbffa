/*
 * Resolves ad zone names by looking up a fixed Zone key in the map given at construction. Each
 * screen overload ignores its argument and uses only the overload's parameter type to pick the
 * key. A key missing from the map yields null, so any zone not configured resolves to null. Both
 * favorites overloads share the FAVORITES key. The home and home-tile names are read once at
 * construction instead of on each call.
 */
package aero.panasonic.companion.model.advertising

import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity
import aero.panasonic.companion.view.favorites.v2.FavoritesActivity
import aero.panasonic.companion.view.maps.MapsActivity
import aero.panasonic.companion.view.news.ArticleViewActivity
import aero.panasonic.companion.view.news.NewsActivity

class MappedZoneNameNameProvider(private val map: Map<Zone, String>) : ZoneNameProvider {

    /**
     * HOME and HOME_TILE are read only in init; every other constant is looked up on each call.
     */
    enum class Zone {
        SETTINGS, MAPS, NEWS, ARTICLE, PARENTAL_CONTROLS, AUDIO_PLAYLIST,
        MOVIES, AUDIO_BOOKS, MUSIC, TV, GAMES, PRIVACY, TERMS_OF_SERVICE,
        HOME, HOME_TILE, FAVORITES

    }

    /**
     * Fixed when the object is built, so a later change to a mutable map behind the Map interface
     * does not reach these two values; null when the key is absent.
     */
    private val homeScreenZoneName: String?
    private val homeScreenZoneTileName: String?

    init {
        // homeScreenZone is a little different in that we cache the value in the init() method
        homeScreenZoneName = map[Zone.HOME]
        homeScreenZoneTileName = map[Zone.HOME_TILE]
    }

    override fun getZoneName(favoritesActivityV2: FavoritesActivity): String? {
        return map.get(Zone.FAVORITES)
    }

    override fun getHomeScreenZoneName(): String? {
        return homeScreenZoneName
    }

    override fun getHomeScreenZoneTileName(): String? {
        return homeScreenZoneTileName
    }

    override fun getZoneName(favoritesActivity: aero.panasonic.companion.view.favorites.FavoritesActivity): String? {
        return map[Zone.FAVORITES]
    }

    override fun getZoneName(appInfoActivity: AppInfoActivity): String? {
        return map[Zone.SETTINGS]
    }

    override fun getZoneName(mapsActivity: MapsActivity): String? {
        return map[Zone.MAPS]
    }

    override fun getZoneName(newsActivity: NewsActivity): String? {
        return map[Zone.NEWS]
    }

    override fun getZoneName(articleViewActivity: ArticleViewActivity): String? {
        return map[Zone.ARTICLE]
    }

    override fun getZoneName(parentalControlsActivity: ParentalControlsActivity): String? {
        return map[Zone.PARENTAL_CONTROLS]
    }

    override fun getZoneName(activity: PlaylistActivity): String? {
        return map[Zone.AUDIO_PLAYLIST]
    }

    /**
     * The match is exact and case-sensitive: "movies" gives the MOVIES entry, but "Movies" or any
     * other string returns null without reading the map.
     */
    override fun getZoneName(rootCategory: String): String? {
        return when (rootCategory) {
            "movies" -> map[Zone.MOVIES]
            "tv" -> map[Zone.TV]
            "games" -> map[Zone.GAMES]
            "music" -> map[Zone.MUSIC]
            "audiobooks" -> map[Zone.AUDIO_BOOKS]
            else -> null;
        }
    }

    override fun getZoneName(zoneType: ZoneNameProvider.NoticeZoneType): String? {
        // This when has no else branch, so adding a NoticeZoneType constant will not compile until
        // a branch is added here.
        return when (zoneType) {
            ZoneNameProvider.NoticeZoneType.PRIVACY_POLICY -> map[Zone.PRIVACY]
            ZoneNameProvider.NoticeZoneType.TERMS_OF_SERVICE -> map[Zone.TERMS_OF_SERVICE]
        }
    }
}
