/*
 * Callable that gives a lazy-list key by calling key with an index and items at that index; it
 * throws if the index is out of range.
 */
package com.weltatix.companion.pages.weather.presentation

internal class ForecastItemKeyLookup(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(p1, items[p1])
    }
}
