/*
 * Tracks which passenger is picked for a name change and whether continuing is allowed. It mirrors
 * the pick into the shared pageDataReissue and styles the continue button to match. setPassengers
 * must run before the list is shown so that earlier selection flags are cleared.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatix.mobile.R
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.widget.TButton

open class FRNameChangePassengerSelectionViewModel : BaseReissueViewModel() {

    private val _selectedPassenger = MutableLiveData<THYTravelerPassenger?>()
    val selectedPassenger: LiveData<THYTravelerPassenger?> get() = _selectedPassenger

    private val _canContinue = MutableLiveData<Boolean>()
    val canContinue: LiveData<Boolean> get() = _canContinue

    /**
     * Continue starts disabled until a caller enables it.
     */
    init {
        setCanContinue(false)
    }

    var passengers: List<THYTravelerPassenger>? = null

    /**
     * Takes the list reference from page data rather than copying it. Clearing isSelected
     * therefore changes the shared passenger objects themselves.
     */
    fun setPassengers() {
        passengers = pageDataReissue.airTravelerList
        passengers?.forEach {
            it.isSelected = false
        }
    }

    fun setCanContinue(canContinue: Boolean) {
        _canContinue.value = canContinue
    }

    /**
     * Writes page data first so anything observing the LiveData already finds the same passenger
     * in pageDataReissue.
     */
    fun setSelectedPassenger(passenger: THYTravelerPassenger?) {
        pageDataReissue.selectedNameChangePassenger = passenger
        _selectedPassenger.value = passenger
    }

    fun setEnableBtnContinue(enabled: Boolean, btnContinue: TButton) {
        if (enabled) {
            btnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            btnContinue.setBackgroundResource(R.drawable.button_red)
        } else {
            btnContinue.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD)
            btnContinue.setBackgroundResource(R.drawable.button_gray)
        }
    }
}
