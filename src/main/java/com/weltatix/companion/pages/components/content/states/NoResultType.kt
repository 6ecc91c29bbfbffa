/*
 * Names the kinds of empty state the no-result view can show.
 */
package com.weltatix.companion.pages.components.content.states

enum class NoResultType {
    DEFAULT,
    AUDIO,
    WEATHER,
    NEWS,
    FAVORITE
}
