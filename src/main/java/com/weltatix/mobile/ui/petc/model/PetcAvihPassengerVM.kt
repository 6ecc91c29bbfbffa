/*
 * Observable data-binding model for one passenger's PetcAvih choice, wrapping an option id,
 * catalog item, traveler and two selection slots. Only the two slots are bindable, and their
 * setters store the value then notify through generated BR ids so bound views refresh.
 */
package com.weltatix.mobile.ui.petc.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.weltatix.mobile.BR
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog

/**
 * As a data class, equals and hashCode use all six constructor values, including the mutable
 * slots.
 */
data class PetcAvihPassengerVM(
    private var _optionId: String? = "",

    private var _catalogItem: THYPetcAvihCatalog?,
    private var _passengerItem: THYTravelerPassenger?,

    private var _selectedFirstPetcAvih: SelectedPetcAvih?,
    private var _selectedSecondPetcAvih: SelectedPetcAvih?,

    private var _selectionMode: Boolean,
) : BaseObservable() {
    /**
     * These getters are not Bindable, so views get no change notification for them.
     */
    fun getOptionId() = _optionId

    fun getCatalogItem() = _catalogItem

    fun getPassengerItem() = _passengerItem

    fun isSelectionMode() = _selectionMode


    @Bindable
    fun getSelectedFirstPetcAvih(): SelectedPetcAvih? {
        return _selectedFirstPetcAvih
    }
    
    fun setSelectedFirstPetcAvih(value: SelectedPetcAvih?) {
        // The value is assigned before notifying, so bound views read the new value.
        _selectedFirstPetcAvih = value
        notifyPropertyChanged(BR.selectedFirstPetcAvih)
    }
    
    @Bindable
    fun getSelectedSecondPetcAvih(): SelectedPetcAvih? {
        return _selectedSecondPetcAvih
    }
    
    fun setSelectedSecondPetcAvih(value: SelectedPetcAvih?) {
        _selectedSecondPetcAvih = value
        notifyPropertyChanged(BR.selectedSecondPetcAvih)
    }
}
