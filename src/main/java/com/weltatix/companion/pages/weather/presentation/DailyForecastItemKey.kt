package com.weltatix.companion.pages.weather.presentation

/**
 * Returns the content type of each item in the daily forecast row; every item shares the same (null) type
 */
class DailyForecastItemKey(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing throws for an index outside items, even though the value is discarded.
        items[index]
        return null
    }
}
