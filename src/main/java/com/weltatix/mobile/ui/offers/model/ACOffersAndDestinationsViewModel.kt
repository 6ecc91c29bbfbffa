/*
 * Holds the offers page data in a ViewModel that has no other state or behavior.
 */
package com.weltatix.mobile.ui.offers.model

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.ui.offers.PageDataOffers

class ACOffersAndDestinationsViewModel(val pageData: PageDataOffers) : ViewModel() {
}
