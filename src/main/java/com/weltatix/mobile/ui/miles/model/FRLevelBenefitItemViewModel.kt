/*
 * Holds a card resource string and a description for one level benefit item, both null until their
 * setters run. The nested factory ignores the requested class and builds the model with no
 * arguments.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FRLevelBenefitItemViewModel : ViewModel() {
    private var _cardResource: String? = null
    val cardResource: String?
        get() = _cardResource

    private var _description: String? = null
    val description: String?
        get() = _description

    fun setCardResource(value: String) {
        _cardResource = value
    }

    fun setDescription(value: String) {
        _description = value
    }

    class FRLevelBenefitItemViewModelFactory() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FRLevelBenefitItemViewModel() as T
    }
}
