/*
 * Holds the discounted passenger type details a user may add, and the position of the item to
 * verify, as LiveData for a screen to observe. The init block gives both a value at once, so
 * observers never see them unset. Both setters use setValue, so they must run on the main thread.
 */
package com.weltatix.mobile.ui.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.responses.model.THYDiscountedPassengerTypeDetail
import com.weltatix.mobile.ui.profile.PageDataProfile

class FRAddPassengerTypeViewModel(val pageData: PageDataProfile?) : ViewModel() {

    private val _applicablePassengerTypeList =
        MutableLiveData<ArrayList<THYDiscountedPassengerTypeDetail>>()
    val applicablePassengerTypeList: LiveData<ArrayList<THYDiscountedPassengerTypeDetail>>
        get() = _applicablePassengerTypeList
    private val _verifyItemPoisition = MutableLiveData<Int>()
    val verifyItemPoisition: LiveData<Int>
        get() = _verifyItemPoisition

    init {
        _applicablePassengerTypeList.value = arrayListOf()
        // Starts at -1, which is outside every valid list index.
        _verifyItemPoisition.value = -1
    }

    /**
     * A null position is stored as given, so observers may receive null instead of -1.
     */
    fun setVerifyItemPosition(position: Int?) {
        _verifyItemPoisition.value = position
    }

    /**
     * A null list is ignored, and the previous list stays published.
     */
    fun setApplicableTypeList(list: ArrayList<THYDiscountedPassengerTypeDetail>?) {
        list?.let {
            _applicablePassengerTypeList.value = it
        }
    }
}
