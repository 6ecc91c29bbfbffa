/*
 * Draws one airport result in the search list, reusing the add-flight option row.
 */
package com.weltatix.companion.pages.search

import androidx.compose.runtime.Composable
import com.weltatix.companion.model.CityCode
import com.weltatix.companion.model.SearchOption
import com.weltatix.companion.pages.addflight.presentation.AddFlightSearchOption

@Composable
internal fun AirportSearchItem(searchItem: SearchOption) {
    // Hard cast: callers must pass a CityCode, since any other SearchOption throws
    // ClassCastException here.
    val itemAsAirport = searchItem as CityCode
    AddFlightSearchOption(itemAsAirport)
}
