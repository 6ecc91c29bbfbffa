/*
 * Lists the search content categories, each pairing a label string resource, a numeric value and
 * the raw content-type strings it covers, with OTHERS covering none.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.R

/**
 * The content types that can be used in a search.
 */
enum class ContentType(
    val title: Int,
    val value: Int,
    val contentTypes: List<String>) {
    MOVIES(R.string.pacm_search_movies_label, 0, listOf("movie", "base_movie", "movies_listing")),
    TV(R.string.pacm_search_tv_label, 1, listOf("tvepisode", "episode", "base_tvepisode", "tvseason", "tvseries", "base_tvseason")),
    AUDIO(R.string.pacm_search_audio_label, 2, listOf("album", "music_listing")),
    RADIO(R.string.pacm_search_radio_label, 3, listOf("radio_listing")),
    GAMES(R.string.pacm_search_games_label, 4, listOf("game")),
    OTHERS(R.string.pacm_search_radio_others, 5, listOf());


    companion object {
        /**
         * Keyed by each entry's title resource id, so from expects a string resource id and
         * returns null when no entry has it.
         */
        private val map = ContentType.values().associateBy(ContentType::title)
        fun from(value: Int) = map[value]
    }
}
