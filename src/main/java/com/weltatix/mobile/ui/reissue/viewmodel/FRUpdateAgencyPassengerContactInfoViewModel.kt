/*
 * Holds the state for updating an agency passenger's contact details. It reads the passenger model
 * and the selected passenger index from the screen's Bundle, and shares the chosen phone code
 * through LiveData. It builds the passenger list for the adapter and writes a refreshed check-in
 * response back into the shared PageDataCheckIn. handleArguments must run before getAdapterModel,
 * and setPageData must run before setUpdatedCheckinInfo, or that update does nothing.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel
import com.weltatix.mobile.ui.common.util.model.PhoneCodeItem
import com.weltatix.mobile.util.enums.PassengerTypeCode

class FRUpdateAgencyPassengerContactInfoViewModel : ViewModel() {

    var pageDataCheckIn: PageDataCheckIn? = null
    var passengerModel: CheckInFlightViewModel? = null
    var adapterPosition = -1
    /**
     * -1 means no single passenger was chosen. handleArguments can set this to null, and null is
     * not -1, so getAdapterModel then takes its single-passenger branch.
     */
    var selectedPassengerIndex: Int? = -1
    private val _phoneCodeItem = MutableLiveData<PhoneCodeItem>()


    /**
     * On API 33 and above it uses the typed getSerializable overload; on older versions it uses
     * the untyped one with a safe cast. A missing or wrong-typed value sets the field to null, and
     * a null bundle leaves both fields unchanged.
     */
    fun handleArguments(bundle: Bundle?) {
        bundle?.let {
            passengerModel = (
                    if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                        "passengerViewModel",
                        CheckInFlightViewModel::class.java
                    )
                    else it.getSerializable("passengerViewModel") as? CheckInFlightViewModel
                    ) as? CheckInFlightViewModel
            selectedPassengerIndex = (
                    if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                        "selectedPassengerIndex",
                        Int::class.javaObjectType
                    )
                    else it.getSerializable("selectedPassengerIndex") as? Int
                    ) as? Int
        }
    }


    fun getPhoneCodeItem(): LiveData<PhoneCodeItem> {
        return _phoneCodeItem
    }

    fun setPhoneCodeItem(phoneCodeItem: PhoneCodeItem) {
        _phoneCodeItem.value = phoneCodeItem
    }


    fun setUpdatedCheckinInfo(response: GetSearchPassengerResponse) {
        // Both values come from the same response, with agency passengers set first. Each call is
        // skipped while pageDataCheckIn is null.
        pageDataCheckIn?.setAgencyPassengers(response.getCheckInInfo()?.getPassengerList())
        pageDataCheckIn?.setCheckInInfo(response.getCheckInInfo())
    }

    /**
     * Always returns a new list. With index -1 it holds every ADT passenger; otherwise it holds at
     * most the one passenger whose index matches, e.g. 2 gives that passenger or an empty list if
     * none matches.
     */
    fun getAdapterModel(): ArrayList<CheckInPassengerViewModel> {
        //no passenger selected, list the adult passengers
        if (selectedPassengerIndex == -1) {
            return passengerModel?.getPassengerViewModels()?.filter { passengerViewModel ->
                passengerViewModel.getPassengerTypeCode() == PassengerTypeCode.ADT
            }?.let { ArrayList(it) } ?: arrayListOf()
        } else {
            return arrayListOf<CheckInPassengerViewModel>().apply {
                (passengerModel?.getPassengerViewModels()?.firstOrNull { passengerViewModel ->
                    selectedPassengerIndex == passengerViewModel.getPassengerIndex()
                } as CheckInPassengerViewModel?)?.let { add(it) }
            }
        }
    }

    fun setPageData(pageData: PageDataCheckIn) {
        pageDataCheckIn = pageData
    }
}
