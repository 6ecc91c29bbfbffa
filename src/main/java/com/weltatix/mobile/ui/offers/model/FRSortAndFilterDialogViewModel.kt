/*
 * Holds the sort and filter dialog's current selection, its option list, the tags and two
 * interaction flags. The ViewModel is created through its own factory.
 */
package com.weltatix.mobile.ui.offers.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.ui.offers.util.model.OffersSortAndFilterSelectionEvent
import com.weltatix.mobile.ui.offers.util.model.SortAndFilterValue

import java.util.ArrayList

class FRSortAndFilterDialogViewModel : ViewModel() {
    var selectedFilter: OffersSortAndFilterSelectionEvent? = null
    /**
     * Replaced only through setList, and the list getter returns that same mutable instance.
     */
    private var _list: MutableList<SortAndFilterValue>? = null
    val list: MutableList<SortAndFilterValue>?
        get() = _list
    var allTags: List<String>? = ArrayList()
    /**
     * Both flags start as true and change only through their setters.
     */
    var isContinentCheckUserInteraction = true
        private set
    var isSortCheckUserInteraction = true
        private set

    fun setList(value: MutableList<SortAndFilterValue>) {
        _list = value
    }

    fun setIsContinentCheckUserInteraction(isContinentCheckUserInteraction: Boolean) {
        this.isContinentCheckUserInteraction = isContinentCheckUserInteraction
    }

    fun setIsSortCheckUserInteraction(isSortCheckUserInteraction: Boolean) {
        this.isSortCheckUserInteraction = isSortCheckUserInteraction
    }

    class FRSortAndFilterDialogViewModelFactory : ViewModelProvider.Factory {
        /**
         * Returns a new FRSortAndFilterDialogViewModel for any requested class, cast to T without
         * a check.
         */
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            return FRSortAndFilterDialogViewModel() as T
        }
    }
}
