/*
 * Drives a preferences picker. It gathers the options for the current item's preferencesType into
 * keyValues, wraps them as selectable list items with earlier picks marked, and returns the picks
 * as a selection event. Set item first. Then call prepareGTMEvent, which resets keyValues, before
 * prepareKeyValue and setMaxItemCount, because both of those read keyValues.
 */
package com.weltatix.mobile.ui.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYLookupInfo
import com.weltatix.mobile.ui.common.util.model.PreferencesItem
import com.weltatix.mobile.ui.profile.PageDataProfile
import com.weltatix.mobile.ui.profile.model.EventPreferencesSelection
import com.weltatix.mobile.ui.profile.model.PreferencesListItem
import com.weltatix.mobile.ui.profile.model.enums.PreferencesType
import com.weltatix.mobile.util.Utils

class FRPreferencesSelectionViewModel(val pageData: PageDataProfile?) : ViewModel() {
    /**
     * Rows shown to the user. prepareKeyValue rebuilds this list, and the isSelected flags on its
     * entries drive prepareEventSelection.
     */
    var allList: MutableList<PreferencesListItem> = ArrayList()

    private var keyValues: MutableList<THYKeyValue> = ArrayList()
    /**
     * The preference being edited. It supplies the type, the earlier selections, the login and
     * communication options, and the max count field.
     */
    var item: PreferencesItem? = null

    @Suppress("UNCHECKED_CAST")
    class FRPreferencesSelectionViewModelFactory(private var pageData: PageDataProfile?) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRPreferencesSelectionViewModel(pageData) as T
        }
    }



    /**
     * Returns null when the page has no lookup or the type has no analytics event name. In the
     * no-lookup case keyValues also stays empty.
     */
    fun prepareGTMEvent():String?{
        keyValues = ArrayList()
        var GTMEvent: String? = null

        pageData?.lookup?.let { info->
            GTMEvent =  handlePreferencesType(item?.preferencesType,info)
        }

        return GTMEvent
    }

    /**
     * Appends the options for the type to keyValues. Null lists count as empty. Only the meal,
     * seat and login types return an event name.
     */
    private fun handlePreferencesType(
        type: PreferencesType?,
        info: THYLookupInfo
    ):String? {
        var GTMEvent: String? = null

        when (type) {
            PreferencesType.AREA_OF_WORK -> keyValues.addAll(info.industriesList ?: emptyList())
            PreferencesType.JOB_TITLE -> keyValues.addAll(info.jobTitleList ?: emptyList())
            PreferencesType.MUSIC_LIST -> keyValues.addAll(info.musicList ?: emptyList())
            PreferencesType.AREA_OF_INTEREST -> keyValues.addAll(info.hobbiesList ?: emptyList())
            // Personal options depend on the page's selectedPersonalCode.
            PreferencesType.PERSONAL -> keyValues.addAll(info.getPersonalList(pageData?.selectedPersonalCode) ?: emptyList())
            PreferencesType.MEAL_SELECTION -> {
                keyValues.addAll(info.mealsList ?: emptyList())
                GTMEvent = "Miles_Smiles_My_Profile_My_Preferences_Meal_Selection"
            }
            PreferencesType.SEAT_SELECTION -> {
                keyValues.addAll(info.seatOptionList ?: emptyList())
                GTMEvent = "Miles_Smiles_My_Profile_My_Preferences_Seat_Selection"

            }
            // Login and communication options come from the item itself, not from the lookup.
            PreferencesType.LOGIN_OPTIONS ->{
                keyValues.addAll(item?.allItems ?: emptyList())
                GTMEvent = "Miles_Smiles_My_Profile_My_Preferences_My_Sign_in_Preferences"
            }
            PreferencesType.COMMUNICATION_TYPE ->{
                keyValues.addAll(item?.allItems ?: emptyList())
            }
            else -> {}
        }

        return GTMEvent
    }

    /**
     * Rebuilds allList with one unselected row per key value, then marks every row whose code
     * matches an earlier selection.
     */
    fun prepareKeyValue() {
        allList = mutableListOf()
         for (i in keyValues) {
            val listItem = PreferencesListItem()
            // Each row holds the object that Utils.deepClone returns for its key value.
            val newItem = Utils.deepClone(i)
            listItem.item = newItem
            allList.add(listItem)
        }

        // Matching is by code and checks every pair. For example, earlier picks with code A
        // against rows with codes A, B and A mark both A rows. A null selection matches any row
        // whose item or code is null.
        item?.selectedItems?.let {
            for (selectedItem in it) {
                for (item in allList) {
                    if (selectedItem?.code == item.item?.code) {
                        item.isSelected = true
                    }
                }
            }
        }
    }

    fun prepareEventSelection(): EventPreferencesSelection {
        // Keeps only the rows the user marked, in row order, and sends their items with the
        // current type.
        val filterResult = allList.filter { it.isSelected }
        val result = ArrayList(ArrayList(filterResult).map { it.item })

        val eventApi =
            EventPreferencesSelection()
        eventApi.preferencesType = item?.preferencesType
        eventApi.items = result

        return eventApi
    }

    /**
     * Sends the given items as they are, without reading allList.
     */
    fun prepareEventSelectionSolo(selectedItems: ArrayList<THYKeyValue>): EventPreferencesSelection {

        val event =
            EventPreferencesSelection()
        event.preferencesType = item?.preferencesType
        event.items = selectedItems

        return event
    }

    /**
     * Lets the user select every available option. The count is zero if prepareGTMEvent found
     * nothing.
     */
    fun setMaxItemCount() {
        item?.maxSelectCount = keyValues.size
    }
}
