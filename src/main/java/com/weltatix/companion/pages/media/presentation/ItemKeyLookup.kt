package com.weltatix.companion.pages.media.presentation

// Maps an item index to the value the per-item factory returns for that item.
internal class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when the index is outside the wrapped list.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
