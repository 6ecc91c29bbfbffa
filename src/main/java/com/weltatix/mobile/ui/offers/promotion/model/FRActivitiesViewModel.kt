/*
 * Turns the city guide's top-things groups from the shared promotion into list items, each holding
 * a pager of activities. prepareCityPromosyon must run before activitesListItems is read, and that
 * getter exposes the same mutable list this view model appends to.
 */
package com.weltatix.mobile.ui.offers.promotion.model

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.responses.model.THYCityPromosyonInfo
import com.weltatix.mobile.network.responses.model.cityguidemodel.DestinationTopThingBeanList
import com.weltatix.mobile.network.responses.model.cityguidemodel.Image
import com.weltatix.mobile.ui.offers.PageDataOffers
import com.weltatix.mobile.ui.offers.util.model.ActivitiesListItem
import com.weltatix.mobile.ui.offers.util.model.ActivitiesPagerItem

class FRActivitiesViewModel(val pageData: PageDataOffers) : ViewModel() {

    private var _thyCityPromosyon: THYCityPromosyonInfo? = null
    private val thyCityPromosyon get() = _thyCityPromosyon
    private var _activitiesListItem = mutableListOf<ActivitiesListItem>()
    val activitesListItems get() = _activitiesListItem

    /**
     * Builds one ActivitiesListItem per group under its label, with one pager entry per activity
     * made from its title, short body, first image's mobile url and long body. Every activity is
     * expected to have at least one image.
     */
    private fun prepareListItems(list: List<DestinationTopThingBeanList>): List<ActivitiesListItem> {
        val listItems = mutableListOf<ActivitiesListItem>()
        list.forEach {
            val activitesPagerItems = mutableListOf<ActivitiesPagerItem>()
            it.destinationTopThingList.forEach {
                // Falls back to a default image when the first image has no mobile url
                activitesPagerItems.add(ActivitiesPagerItem(it.title, it.bodyShort, (it.destinationTopImageList[0] as Image).mobileUrl ?: "http://fotopanorama360.com/wp-content/uploads/kiz-kulesi_be01-500x300.jpg", it.bodyLong))
            }
            val activitesListItem = ActivitiesListItem(it.label, activitesPagerItems)
            listItems.add(activitesListItem)

        }
        return listItems
    }

    fun prepareCityPromosyon() {
        // Keeps the previous promotion when pageData holds none.
        pageData.thyCityPromosyonInfo?.let { _thyCityPromosyon = it }
        thyCityPromosyon?.let { it ->
            it.cityGuide?.let {
                it.destinationTopThingBeanList?.let {
                    // Appends rather than replaces, so a second call adds every group to the list
                    // again.
                    _activitiesListItem.addAll(prepareListItems(it))
                }
            }
        }
    }
}
