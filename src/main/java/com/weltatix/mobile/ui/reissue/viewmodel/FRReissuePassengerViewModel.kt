/*
 * Tracks which passengers of the reissue page are selected, starting with all of them. Infants are
 * kept paired with their ADT or YTH passenger by matching travelerRefNo to rph. After every add or
 * remove, the terms message, terms visibility and continue button LiveData are recomputed.
 * setDivideInformations copies the selection into pageData and flags a PNR divide when not
 * everyone is chosen. controlOldPnrPassengers reports whether the passengers left behind would be
 * only CHD or INF.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.PassengerTypeCode

/**
 * The four texts are supplied by the caller; setBottomInformations picks one of them for
 * termsMessage.
 */
open class FRReissuePassengerViewModel(
    var pageData: PageDataReissue,
    private val textConfirmNotSelectedAllPassengers: String,
    private val textConfirmAllPassengers: String,
    private val textConfirmAllPassengersAgency: String,
    private val textConfirmSelectedPassengers: String,
) : ViewModel() {

    var reissueAction: ReissueType? = null

    /**
     * Forced to false on every add or remove; this class never sets it to true itself.
     */
    private val _canContinue = MutableLiveData<Boolean>()
    val canContinue: LiveData<Boolean> get() = _canContinue

    private val _selectedPassengers = MutableLiveData<List<THYTravelerPassenger>>()
    val selectedPassengers: LiveData<List<THYTravelerPassenger>> get() = _selectedPassengers

    private val _termsMessage = MutableLiveData<String>()
    val termsMessage: LiveData<String> get() = _termsMessage

    private val _termsVisibility = MutableLiveData<Int>()
    val termsVisibility: LiveData<Int> get() = _termsVisibility

    private val _btnContinueEnabled = MutableLiveData<Boolean>()
    val btnContinueEnabled: LiveData<Boolean> get() = _btnContinueEnabled

    /**
     * Snapshots of pageData flags taken at construction; isSelectionDisabled combines several of
     * them.
     */
    val reissueType = pageData.reissueType
    val isAgency = pageData.isAgency
    val isAward = pageData.isAward
    val isPurge = pageData.isPurge
    val isNoitin = pageData.isNoitin
    val isTcc = pageData.isTcc

    /**
     * Same list object as pageData.passengersByPnrType, so setSelected calls change the shared
     * passenger objects.
     */
    var passengers: List<THYTravelerPassenger> = pageData.passengersByPnrType

    /**
     * _selectedPassengers must be non-null before setBottomInformations runs, because that method
     * dereferences it with !!.
     */
    init {
        setCanContinue(false)
        _selectedPassengers.value = mutableListOf()
        setPreSelectedPassengers()
        setBottomInformations()
    }

    /**
     * Publishes the passengers list itself as the selection, so setBottomInformations initially
     * takes the all-passengers branch.
     */
    private fun setPreSelectedPassengers() {
        for (passenger in passengers) {
            passenger.setSelected(true)
        }
        _selectedPassengers.value = passengers
    }

    fun setCanContinue(canContinue: Boolean) {
        _canContinue.value = canContinue
    }

    /**
     * Adds the passenger and its linked partner. For example, with an ADT at rph 1 and an INF
     * whose travelerRefNo is 1, adding either one also adds the other and marks both selected.
     */
    fun addItem(selectedPassenger: THYTravelerPassenger) {
        setCanContinue(false)
        _selectedPassengers.value = selectedPassengers.value!! + selectedPassenger
        passengers.forEach { passenger ->
            if (passenger.rph == selectedPassenger.rph) {
                passenger.setSelected(true)
            }
            // An INF pulls in the ADT or YTH passenger whose rph equals the infant's
            // travelerRefNo.
            if (selectedPassenger.passengerTypeCode == PassengerTypeCode.INF) {
                if ((passenger.passengerTypeCode == PassengerTypeCode.ADT || passenger.passengerTypeCode == PassengerTypeCode.YTH) && passenger.rph == selectedPassenger.travelerRefNo) {
                    _selectedPassengers.value = selectedPassengers.value!! + passenger
                    passenger.setSelected(true)
                }
            } else {
                // An ADT or YTH pulls in any INF whose travelerRefNo equals the selected
                // passenger's rph.
                if ((selectedPassenger.passengerTypeCode == PassengerTypeCode.ADT || selectedPassenger.passengerTypeCode == PassengerTypeCode.YTH) && passenger.passengerTypeCode == PassengerTypeCode.INF && selectedPassenger.rph == passenger.travelerRefNo) {
                    _selectedPassengers.value = selectedPassengers.value!! + passenger
                    passenger.setSelected(true)
                }
            }

            // Called on every iteration, so the state after the last passenger reflects the
            // completed selection.
            setBottomInformations()
        }
    }

    /**
     * Mirrors addItem. List minus drops the first equal element, and the linked infant or adult is
     * unselected with it.
     */
    fun removeItem(removedPassenger: THYTravelerPassenger) {
        setCanContinue(false)
        _selectedPassengers.value = selectedPassengers.value!! - removedPassenger
        passengers.forEach { passenger ->
            if (passenger.rph == removedPassenger.rph) {
                passenger.setSelected(false)
            }
            if (removedPassenger.passengerTypeCode == PassengerTypeCode.INF) {
                if ((passenger.passengerTypeCode == PassengerTypeCode.ADT || passenger.passengerTypeCode == PassengerTypeCode.YTH) && passenger.rph == removedPassenger.travelerRefNo) {
                    _selectedPassengers.value = selectedPassengers.value!! - passenger
                    passenger.setSelected(false)
                }
            } else {
                if ((removedPassenger.passengerTypeCode == PassengerTypeCode.ADT || removedPassenger.passengerTypeCode == PassengerTypeCode.YTH) && passenger.passengerTypeCode == PassengerTypeCode.INF && removedPassenger.rph == passenger.travelerRefNo) {
                    _selectedPassengers.value = selectedPassengers.value!! - passenger
                    passenger.setSelected(false)
                }
            }
            setBottomInformations()
        }
    }

    /**
     * Three cases, compared with passengers.size. Empty gives the not-selected text and a disabled
     * button, and leaves visibility unchanged. A full count gives the all-passengers text. A
     * partial count gives the selected text; for example, 2 of 3 selected shows
     * textConfirmSelectedPassengers with the button enabled.
     */
    private fun setBottomInformations(): String {
        if (selectedPassengers.value!!.isEmpty()) {
            _termsMessage.value = textConfirmNotSelectedAllPassengers
            _btnContinueEnabled.value = false
        } else if (selectedPassengers.value!!.size == passengers.size) {
            // The agency variant is used whenever any of the agency, award, purge, noitin or tcc
            // flags is set.
            _termsMessage.value = if (isSelectionDisabled()) {
                textConfirmAllPassengersAgency
            } else {
                textConfirmAllPassengers
            }
            _termsVisibility.value = View.VISIBLE
            _btnContinueEnabled.value = true
        } else {
            _termsMessage.value = textConfirmSelectedPassengers
            _termsVisibility.value = View.VISIBLE
            _btnContinueEnabled.value = true
        }
        return _termsMessage.value!!
    }

    fun isSelectionDisabled(): Boolean = isAgency || isAward || isPurge || isNoitin || isTcc

    /**
     * With 4 passengers in the PNR and 2 selected, the divide flow is set to true; with all 4
     * selected it is false.
     */
    fun setDivideInformations() {
        pageData.setSelectedPassengers(selectedPassengers.value)
        pageData.setPnrDivideFlow(pageData.selectedPassengers.size != pageData.passengersByPnrType.size)
    }

    /**
     * Reads and writes straight through to pageData, so no state is kept in this view model.
     */
    var isPnrDivideFlow: Boolean
        get() = pageData.isPnrDivideFlow
        set(pnrDivide) {
            pageData.setPnrDivideFlow(pnrDivide)
        }

    /**
     * True only if the list has at least one CHD or INF and no ADT, ZS or YTH passenger; a null or
     * empty list gives false.
     */
    fun isJustSelectedChdAndInfPassenger(list: List<THYTravelerPassenger>?): Boolean {
        val containsChdOrInf =
            list?.any { it.passengerTypeCode == PassengerTypeCode.CHD || it.passengerTypeCode == PassengerTypeCode.INF }
                ?: false
        val containsAdtOrZsOrYth =
            list?.any { it.passengerTypeCode == PassengerTypeCode.ADT || it.passengerTypeCode == PassengerTypeCode.ZS || it.passengerTypeCode == PassengerTypeCode.YTH }
                ?: false

        return containsChdOrInf && !containsAdtOrZsOrYth
    }

    fun controlOldPnrPassengers(): Boolean {
        // Kalan Toplam Yolcu Sayısı
        if (_selectedPassengers.value != null && _selectedPassengers.value?.size == pageData.passengersByPnrType.size) {
            return false;
        }

        // Eski PNR'da kalan yolcular var mı
        var oldPnrPassengers = Utils.deepClone(pageData.passengersByPnrType)
        // Works on deep copies so that removeAll does not alter pageData's list or the LiveData
        // value.
        val selectedPassengers = Utils.deepClone(_selectedPassengers.value)
        // If either copy is null, nothing is removed; a null old list then makes the final check
        // false. For example, passengers ADT, CHD and INF with ADT selected leave CHD and INF, so
        // the result is true.
        if(selectedPassengers != null && oldPnrPassengers != null) {
            oldPnrPassengers.removeAll(selectedPassengers)
        }

        // Eski PNR'da kalan yolcular sadece CHD ve INF mi
        return isJustSelectedChdAndInfPassenger(oldPnrPassengers)
    }
}
