/*
 * Holds the state of the mile calculator detail screen (cabins, calculator items, title, spending
 * flag) with no logic of its own, created through the nested factory.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.responses.model.THYCabinList

import java.util.ArrayList

class FRCalculatorDetailViewModel(val pageData: PageDataMiles) : ViewModel() {
    var cabinList: ArrayList<THYCabinList>? = null
    var calculatorItems: ArrayList<CalculatorItem>? = arrayListOf<CalculatorItem>()
    var title: String? = null
    /**
     * JvmName makes the setter visible to Java callers as setIsSpending instead of the default
     * setSpending.
     */
    @set:JvmName("setIsSpending")
    var isSpending: Boolean? = false

    class FRCalculatorDetailViewModelFactory(private val pageData: PageDataMiles) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRCalculatorDetailViewModel(pageData) as T
        }
    }
}
