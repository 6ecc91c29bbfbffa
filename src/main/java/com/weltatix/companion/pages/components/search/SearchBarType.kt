package com.weltatix.companion.pages.components.search

/**
 * Represent the search bar types for Companion usage.
 *
 * @property ROUNDED Continuous corners
 * @property SQUARED Squared corners
 */
public enum class SearchBarType {
    ROUNDED,
    SQUARED,
    /**
     * The semicolon ends the entry list; Kotlin requires it before the member function below.
     */
    ;

    /**
     * Checks whether the search bar is rounded or not.
     *
     * @return true if this is [ROUNDED], false otherwise
     */
    public fun isRounded(): Boolean = this == ROUNDED
}
