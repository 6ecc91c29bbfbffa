/*
 * Keeps a paging position over a fixed count of three items in a ViewModel, with a factory that
 * creates it.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FRYouthClubViewModel : ViewModel() {
    var currentPosition: Int = 0

    val itemCount: Int = 3

    class FRYouthClubViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRYouthClubViewModel() as T
        }
    }
}
