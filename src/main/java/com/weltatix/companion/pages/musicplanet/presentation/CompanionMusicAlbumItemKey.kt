/*
 * Turns a two-argument key function into an index lookup over a fixed item list.
 */
package com.weltatix.companion.pages.musicplanet.presentation

class CompanionMusicAlbumItemKey(
    val key: (Int, Any) -> Any,
    val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }

}
