package com.weltatix.companion.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.weltatix.companion.R

/**
 * Content types of seat-back media, matched on the SDK's content type string. title and
 * groupTitle are string resource ids (the section title and its "more" text), placeHolder a
 * drawable id. Declaration order is the display order of search result groups.
 */
enum class MediaType(
    val type: String,
    @StringRes val title: Int,
    @StringRes val groupTitle: Int?,
    @DrawableRes private val placeHolder: Int,
) {
    MOVIE("movie", R.string.movies, R.string.movies_more, R.drawable.bg_placeholder_movies),
    MOVIES("movies", R.string.movies, R.string.movies_more, R.drawable.bg_placeholder_movies),
    TV_SERIES("tvseries", R.string.tv_series, R.string.tv_series_more, R.drawable.bg_placeholder_tv_series),
    TV_EPISODE("tvepisode", R.string.tv_episodes, R.string.tv_episode_more, R.drawable.bg_placeholder_tv_series),
    TV("tv", R.string.tv_programs, R.string.tv_programs_more, R.drawable.bg_placeholder_tv),
    LIVE_TV("live_tv", R.string.live_tv, R.string.live_tv_more, R.drawable.bg_placeholder_live_tv),
    ALBUM("album", R.string.albums, R.string.albums_more, R.drawable.bg_placeholder_album),
    TRACK("track", R.string.musics, R.string.musics_more, R.drawable.bg_placeholder_music),
    TRACKS("tracks", R.string.musics, R.string.musics_more, R.drawable.bg_placeholder_music),
    AUDIOBOOKS("audiobooks", R.string.audios, R.string.audio_more, R.drawable.bg_placeholder_audio),
    PODCAST("podcast", R.string.podcasts, R.string.podcasts_more, R.drawable.bg_placeholder_audio),
    QURAN("quran", R.string.quran, null, R.drawable.bg_placeholder_quran),
    GAME("game", R.string.games, R.string.games_more, R.drawable.bg_placeholder_game),
    NEWS("news", R.string.news, R.string.news_more, R.drawable.bg_placeholder_news);

    /**
     * Lower values are shown first.
     */
    val displayPriority: Int get() = ordinal

    /**
     * The type's own placeholder drawable.
     */
    @DrawableRes
    fun getPlaceHolder(): Int = placeHolder

    /**
     * The placeholder of the type named by identifier (e.g. a content subtype such as "quran"),
     * or null when no type has that name.
     */
    @DrawableRes
    fun getPlaceHolder(identifier: String): Int? = fromType(identifier)?.placeHolder

    fun isVideoEntertainment(): Boolean =
        this == MOVIE || this == MOVIES || this == TV || this == TV_SERIES || this == TV_EPISODE || this == LIVE_TV

    fun isGame(): Boolean = this == GAME

    fun isAudio(): Boolean =
        this == ALBUM || this == TRACK || this == TRACKS || this == AUDIOBOOKS || this == PODCAST || this == QURAN

    fun isTrack(): Boolean = this == TRACK || this == TRACKS

    companion object {
        /**
         * Exact, case-sensitive match on type; null or an unknown type gives null.
         */
        fun fromType(type: String?): MediaType? = entries.firstOrNull { it.type == type }
    }
}
