package com.weltatix.mobile.ui.youthclub.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConditionsDialogViewModel : ViewModel() {

    /**
     * The condition rows in the order given.
     */
    fun prepareInfoItems(strings: Array<String>): List<String> {
        return strings.toList()
    }

    class ConditionsDialogViewModelFactory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a new instance, cast unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ConditionsDialogViewModel() as T
        }
    }
}
