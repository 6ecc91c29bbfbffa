package com.weltatix.mobile.ui.checkin.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.checkin.PageDataCheckIn

class ACCheckinViewModelFactory(
    private val pageData: PageDataCheckIn?,
    private val bundle: Bundle?
) : ViewModelProvider.Factory {

    /**
     * Always returns a new ACCheckinViewModel built from the given arguments, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ACCheckinViewModel(pageData, bundle) as T
    }
}
