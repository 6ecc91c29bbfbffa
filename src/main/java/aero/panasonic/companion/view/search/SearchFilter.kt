/*
 * Names the media classes a search can be filtered on and turns a list of filter ordinals into
 * those classes; it also holds the two view-type constants that sectioned search rows use.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.model.media.Game
import aero.panasonic.companion.model.media.Magazine
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.livetv.LiveTVShow

/**
 * The filters that can be applied.
 */
enum class SearchFilter(
    val clazz: Class<out Media>
) {
    MOVIE(Movie::class.java),
    LIVE_TV_SHOW(LiveTVShow::class.java),
    TV_SERIES(TVSeason::class.java),
    MUSIC_ALBUM(MusicAlbum::class.java),
    RADIO_CATEGORY(RadioCategory::class.java),
    MAGAZINE(Magazine::class.java),
    GAME(Game::class.java),
    TV_EPISODE(TVEpisode::class.java);

    companion object {

        /**
         * Returns the classes which are filtered.
         */
        fun filterClassesFromOrdinalsList(ordinals: List<Int>?): List<Class<out Media>> {
            val classes = mutableListOf<Class<out Media>>()
            // A null or empty list yields an empty list.
            if (ordinals != null && ordinals.isNotEmpty()) {
                ordinals.forEach {
                    // Each ordinal indexes values() in declaration order, so [0, 7] gives Movie
                    // then TVEpisode; duplicates repeat, and an ordinal outside 0 to 7 throws
                    // ArrayIndexOutOfBoundsException.
                    classes.add(values()[it].clazz)
                }
            }
            return classes
        }

        const val VIEW_TYPE_TITLE = 1
        const val VIEW_TYPE_LIST = 2

    }
}
