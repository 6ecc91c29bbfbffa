/*
 * Maps a menu title to a navigation drawable resource id, with several titles sharing one icon.
 */
package aero.panasonic.companion.util

import aero.panasonic.companion.R

class DefaultEmptyIconProvider : EmptyIconProvider {
    override fun getIconForTitle(title: String): Int {
        // Titles are lowercased before matching, so "TV Shows" and "tv shows" both give the TV
        // icon. Titles that match nothing return -1, which is not a resource id.
        return when (title.lowercase()) {
            "movies" -> R.drawable.pacm_ic_nav_movies
            "tv shows" -> R.drawable.pacm_ic_nav_tv
            "best of tv" -> R.drawable.pacm_ic_nav_tv
            "games" -> R.drawable.pacm_ic_nav_games
            "radio" -> R.drawable.pacm_ic_nav_radio
            "music" -> R.drawable.pacm_ic_nav_music
            "album selection" -> R.drawable.pacm_ic_nav_music
            "audio books" -> R.drawable.pacm_ic_nav_audiobooks
            "kids" -> R.drawable.pacm_ic_nav_kids
            "video news" -> R.drawable.pacm_ic_nav_news
            "tv programs" -> R.drawable.pacm_ic_nav_tv
            "tv" -> R.drawable.pacm_ic_nav_tv
            "kids zone" -> R.drawable.pacm_ic_nav_kids
            else -> -1
        }
    }

}
