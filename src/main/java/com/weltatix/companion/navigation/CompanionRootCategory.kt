package com.weltatix.companion.navigation

/**
 * * An enum class that holds some root categories.
 * */
enum class CompanionRootCategory(var title: String) {
    FAVORITE("favorites");

    fun isFavorite() = this == FAVORITE

    companion object {
        /**
         * A null or unknown title yields null.
         */
        fun fromTitle(title: String?): CompanionRootCategory? {
            return entries.firstOrNull { it.title == title }
        }
    }
}
