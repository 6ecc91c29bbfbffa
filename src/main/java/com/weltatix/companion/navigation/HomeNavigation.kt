/*
 * Maps a home search title back to its entry; fromTitle returns null when nothing matches.
 */
package com.weltatix.companion.navigation

enum class HomeNavigation(override val title: String) : CompanionSearchScreenNavigation {
    HomeSearchScreen("home");

    companion object {
        fun fromTitle(title: String): HomeNavigation? {
            return entries.find { it.title == title }
        }
    }
}
