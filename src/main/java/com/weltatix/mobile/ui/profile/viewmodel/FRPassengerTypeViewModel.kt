/*
 * Publishes the applicable discounted passenger types as LiveData. It also builds the request used
 * to fetch them, so the screen fetches with the request and pushes the result back through
 * setApplicableTypeList.
 */
package com.weltatix.mobile.ui.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.requests.GetDiscountedPassengerTypesRequest
import com.weltatix.mobile.network.responses.model.THYDiscountedPassengerTypeDetail
import com.weltatix.mobile.ui.profile.PageDataProfile

class FRPassengerTypeViewModel(val pageData: PageDataProfile?) : ViewModel() {

    private val _responseForApplicablePassengerTypeList = MutableLiveData<ArrayList<THYDiscountedPassengerTypeDetail>>()
    val responseForApplicablePassengerTypeList: LiveData<ArrayList<THYDiscountedPassengerTypeDetail>>
        get() = _responseForApplicablePassengerTypeList

    init {
        // Starts with an empty list so that observers get a value before any response arrives.
        _responseForApplicablePassengerTypeList.value = arrayListOf()
    }

    /**
     * A null response list is ignored, and the last list stays published. The update uses
     * setValue, so it must run on the main thread.
     */
    fun setApplicableTypeList(list: ArrayList<THYDiscountedPassengerTypeDetail>?) {
        list?.let {
            _responseForApplicablePassengerTypeList.value = it
        }
    }

    /**
     * Returns a new request with no fields set.
     */
    fun prepareGetDiscountedPassengerTypesRequest(): GetDiscountedPassengerTypesRequest {
        return GetDiscountedPassengerTypesRequest()
    }
}
