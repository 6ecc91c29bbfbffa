/*
 * Builds the label and value rows for the city facts screen from the promotion's city guide in
 * pageData, pairing each label the caller passes in with its guide value. The nested factory
 * exists because the view model takes pageData in its constructor, which the default provider
 * cannot supply.
 */
package com.weltatix.mobile.ui.offers.promotion.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.ui.offers.PageDataOffers
import com.weltatix.mobile.ui.offers.util.model.FactsListValue

class FRFactsViewModel(val pageData: PageDataOffers): ViewModel() {

    class FRFactsViewModelFactory(val pageData: PageDataOffers): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return FRFactsViewModel(pageData) as T
        }
    }

    /**
     * Returns an empty list when there is no promotion or city guide. Otherwise rows follow the
     * order of the parameters, the phone row is left out when the country has no phone code, and
     * the other values may be null.
     */
    fun prepareList(nearbyCities: String, moneataryUnit: String, phoneCode: String,
                    avgPriceOfACoffe: String, avgPriceOfAMeal: String, electricPower: String,
                    timeZone: String): List<FactsListValue> {
        val promotion = pageData.thyCityPromosyonInfo?.let { pageData.thyCityPromosyonInfo }
        val listValues : MutableList<FactsListValue> = mutableListOf()
        promotion?.let {
            it.cityGuide?.let {
                listValues.add(FactsListValue(nearbyCities, it.nearCitiesText))
                listValues.add(FactsListValue(moneataryUnit, it.countryInfo?.currency))
                it.countryInfo?.phoneCode?.let {
                    listValues.add(FactsListValue(phoneCode, promotion.cityGuide?.countryInfo?.phoneCode))
                }
                listValues.add(FactsListValue(avgPriceOfACoffe, it.coffeePrice))
                listValues.add(FactsListValue(avgPriceOfAMeal, it.mealPrice))
                listValues.add(FactsListValue(electricPower, it.countryInfo?.electricPower))
                listValues.add(FactsListValue(timeZone, it.countryInfo?.timeZone))
            }
        }
        return listValues
    }
}
